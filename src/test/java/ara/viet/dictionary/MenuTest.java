/*
 * Tests Menu by feeding main piped standard input and reading its captured output, and by querying
 * Menu.lookup after loading rows through OtherRecords.check. The entries live in static state
 * shared by every test, so these tests rely on loadrecords dropping exact repeats when rows are
 * loaded more than once.
 */
package ara.viet.dictionary;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MenuTest {

    /**
     * Keeps only the Arabic form of each sense, in load order, so assertions ignore
     * transliterations.
     */
    private static List<String> arabic(String vietnamese) {
        List<String> forms = new ArrayList<>();
        for (String[] sense : Menu.lookup(vietnamese)) {
            forms.add(sense[0]);
        }
        return forms;
    }

    @Test
    public void mainPrintsEachSenseOnceAsksForAWordAndSaysWhatIsNotFound() throws Exception {
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // End of input after the third line makes readLine return null, so main prints one last
        // prompt and an empty println, giving the expected text's trailing prompt and "".
        System.setIn(new ByteArrayInputStream("xem\n\nkhông có\n".getBytes(UTF_8)));
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            Menu.main(new String[0]);
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
        String prompt = "Vietnamese word: ";
        assertEquals(prompt + String.join(System.lineSeparator(),
                "إبد - abid", "الملف - almlf", "شاهد - shahd", "طالع - tal'", "نظر - nzr",
                "نظرة - nzre", "الملفّ - almlf", "انظر - anzr", "راجع - raj'", "راقب - raqb",
                "مشاهدة - mshahde", "منظر - minzr", "نظره - nzrh",
                prompt + "Please type a word.",
                prompt + "\"không có\" is not in the dictionary.",
                prompt, ""), printed.toString(UTF_8));
    }

    @Test
    public void exactRepeatIsKeptOnceWhileAnotherArabicFormIsANewSenseInLoadOrder() {
        OtherRecords.check();
        // The second load repeats the same rows, which loadrecords discards.
        OtherRecords.check();
        assertEquals(List.of("السّلاح", "السلاح"), arabic("cánh tay"));
    }

    @Test
    public void decomposedKeyReachesOnlyItsOwnRows() {
        OtherRecords.check();
        // These combining marks make a different String from precomposed "bảo vệ", since keys
        // match by equals without normalization.
        assertEquals(List.of("حارس"), arabic("ba\u0309o v\u00ea\u0323"));
        assertEquals(List.of("دافع", "يحافِظ على"), arabic("bảo vệ"));
    }
}
