/*
 * Checks the generated R class against the packaged resources by running aapt on target/app.ap_
 * and searching its text output: each R field must appear in the resource dump, and four ids must
 * be referenced from the manifest.
 */
package lv.elrodex.road.race.car.traffic.speed.street.racing.acceleration.nitro.drive.endless;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class PackageTest {
    /**
     * Runs the command and returns its standard output as one string, decoded with the default
     * charset.
     */
    static String dump(String... args) throws Exception {
        return new String(new ProcessBuilder(args).start().getInputStream().readAllBytes());
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        String dump = dump("aapt", "dump", "resources", "target/app.ap_");
        for (Class<?> type : R.class.getClasses())
            for (Field f : type.getFields()) {
                // Builds the prefix aapt prints for a resource, e.g. value 0x7f040001 in
                // R.string.app_name gives "0x7f040001 <package>:string/app_name:".
                String line = String.format("0x%08x %s:%s/%s:", f.getInt(null), R.class.getPackageName(), type.getSimpleName(), f.getName());
                assertTrue(line, dump.contains(line));
            }
    }

    @Test
    public void manifestUsesNameIconBannerAndTheme() throws Exception {
        String tree = dump("aapt", "dump", "xmltree", "target/app.ap_", "AndroidManifest.xml");
        // toHexString writes no leading zeros, so an id such as 0x7f0b0000 is matched as
        // "=@0x7f0b0000".
        for (int id : new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector})
            assertTrue(tree, tree.contains("=@0x" + Integer.toHexString(id)));
    }
}
