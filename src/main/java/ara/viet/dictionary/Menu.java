package ara.viet.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the entries that OtherRecords and OtherRecords8 load, starts the program and answers a
 * user's look-ups. Keys and values are compared by String.equals, exactly as they were loaded.
 */
public class Menu {

    // Vietnamese key to its senses in load order; each sense is {Arabic, transliteration}.
    private static final Map<String, List<String[]>> records = new HashMap<>();

    // Adds one sense under the key; an exact repeat of a row already kept is dropped.
    public static void loadrecords(String vietnamese, String arabic, String transliteration) {
        List<String[]> senses = records.computeIfAbsent(vietnamese, key -> new ArrayList<>());
        for (String[] sense : senses) {
            if (sense[0].equals(arabic) && sense[1].equals(transliteration)) {
                return;
            }
        }
        senses.add(new String[] {arabic, transliteration});
    }

    // The senses of one Vietnamese word in load order, or none.
    static List<String[]> lookup(String vietnamese) {
        return records.getOrDefault(vietnamese, Collections.emptyList());
    }

    public static void main(String[] args) throws IOException {
        OtherRecords.check();
        OtherRecords8.check();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        while (true) {
            out.print("Vietnamese word: ");
            out.flush();
            String word = in.readLine();
            if (word == null) {
                break;
            }
            List<String[]> senses = lookup(word);
            if (word.isEmpty()) {
                out.println("Please type a word.");
            } else if (senses.isEmpty()) {
                out.println("\"" + word + "\" is not in the dictionary.");
            } else {
                for (String[] sense : senses) {
                    out.println(sense[0] + " - " + sense[1]);
                }
            }
        }
        out.println();
    }
}
