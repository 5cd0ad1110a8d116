/*
 * Each test starts the mod through ModLoadingContext.main, which constructs Telteren and then
 * loads and saves config/telteren-common.toml, and reads back the saved text. The second test
 * edits that text and starts again, checking what the values return and what the file holds.
 */
package telteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import net.minecraftforge.fml.ModLoadingContext;

/** Starts the mod through the loader stand-in, in the working directory. */
public class ConfigHandlerTest {
    private static final Path FILE = Path.of("config", "telteren-common.toml");

    @Before
    public void removeFile() throws Exception {
        // Deleting the file first makes each start behave as a first start, so a file left by
        // another test cannot change the outcome.
        Files.deleteIfExists(FILE);
    }

    private static String start() throws Exception {
        ModLoadingContext.main(new String[] {"telteren.Telteren"});
        return Files.readString(FILE);
    }

    @Test
    public void firstStartWritesDefaultsWithComments() throws Exception {
        String text = start();
        assertTrue(text, text.matches("(?s)#Proximity Chat Settings\n\\[chat].*#Default: 50, Range: 5–500\n\tradius = 50\n"
                + ".*\\[prefix].*prefixPermission = \"OP_ONLY\"\n.*\\[immersion].*snowElevationThreshold = 150\n"));
    }

    @Test
    public void nextStartReadsEditsAndResetsRejectedValues() throws Exception {
        // The test expects the radius and list edits to be kept, while the quietRadius of 500 and
        // the numeric colour are rejected.
        Files.writeString(FILE, start().replace("radius = 50", "radius = 120")
                .replace("displayNames = []", "displayNames = [\"a=&cA\", \"b=&9B\"]")
                .replace("quietRadius = 10", "quietRadius = 500")
                .replace("proximityColor = \"AQUA\"", "proximityColor = 5"));
        String text = start();
        assertEquals(120, (int) ConfigHandler.CHAT_RADIUS.get());
        assertEquals(List.of("a=&cA", "b=&9B"), ConfigHandler.DISPLAY_NAMES.get());
        assertEquals(10, (int) ConfigHandler.QUIET_RADIUS.get());
        assertEquals("AQUA", ConfigHandler.PROXIMITY_COLOR.get());
        // The reset value is also written back, since loading ends with a save.
        assertTrue(text, text.contains("quietRadius = 10\n"));
    }
}
