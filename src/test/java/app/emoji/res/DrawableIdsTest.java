/*
 * Checks by reflection that every DrawableIds field is a public static final int usable as a
 * switch label, that the class declares no methods, that values are distinct and sort in the same
 * order as names, and that the emoji_ names fill one run of consecutive values. Each test reads
 * the name-to-value map built by fields() and shares no other state.
 */
package app.emoji.res;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;

/**
 * Checks the rules that the comments of DrawableIds state, reading its fields by reflection.
 */
class DrawableIdsTest {
    /**
     * Returns every declared field of DrawableIds by name, with its value.
     */
    private static Map<String, Integer> fields() throws IllegalAccessException {
        // A TreeMap iterates in name order, so the lists built from it in the tests come out
        // sorted by name.
        Map<String, Integer> fields = new TreeMap<>();
        for (Field field : DrawableIds.class.getDeclaredFields()) {
            // Passing null works because the fields are static; an instance field would make this
            // throw.
            fields.put(field.getName(), field.getInt(null));
        }
        return fields;
    }

    /**
     * Picks a branch the way a caller does, with the constants as case labels.
     */
    private static String branch(int id) {
        // Case labels must be compile-time constants with distinct values, so this only compiles
        // while the three fields stay constants and differ.
        switch (id) {
            case DrawableIds.smiley:
                return "smiley";
            case DrawableIds.emoji_0023:
                return "emoji_0023";
            case DrawableIds.sym_keyboard_delete_holo_dark:
                return "sym_keyboard_delete_holo_dark";
            default:
                return "none";
        }
    }

    @Test
    void constantsServeAsCaseLabelsAndAreTheClassOnlyMembers() throws Exception {
        Map<String, Integer> fields = fields();
        assertEquals("smiley", branch(fields.get("smiley")));
        assertEquals("emoji_0023", branch(fields.get("emoji_0023")));
        assertEquals("sym_keyboard_delete_holo_dark",
                branch(fields.get("sym_keyboard_delete_holo_dark")));
        // emoji_x must exist, since unboxing a null from the map throws, and must match none of
        // the labels above.
        assertEquals("none", branch(fields.get("emoji_x")));

        int wanted = Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL;
        for (Field field : DrawableIds.class.getDeclaredFields()) {
            assertEquals(wanted, field.getModifiers(), field.getName());
            assertEquals(int.class, field.getType(), field.getName());
        }
        assertEquals(0, DrawableIds.class.getDeclaredMethods().length);
    }

    @Test
    void sortedNamesAndSortedValuesLineUp() throws Exception {
        Map<String, Integer> fields = fields();
        List<String> names = new ArrayList<>(fields.keySet());
        names.sort(String::compareTo);
        List<Integer> values = new ArrayList<>(fields.values());
        values.sort(Integer::compare);
        for (int i = 0; i < names.size(); i++) {
            // With names a < b but values 5 and 3, index 0 pairs a with 3 while a holds 5, so the
            // check fails.
            assertEquals(values.get(i), fields.get(names.get(i)), names.get(i));
            assertTrue(i == 0 || values.get(i - 1) < values.get(i),
                    "value repeated: " + values.get(i));
        }
    }

    @Test
    void emojiBlockHoldsExactlyTheEmojiNamesOnConsecutiveValues() throws Exception {
        List<String> inRange = new ArrayList<>();
        List<String> prefixed = new ArrayList<>();
        List<Integer> blockValues = new ArrayList<>();
        for (Map.Entry<String, Integer> field : fields().entrySet()) {
            int value = field.getValue();
            // The bounds are the block's first and last constants, so only values between them
            // count.
            if (value >= DrawableIds.emoji_0023 && value <= DrawableIds.emoji_x) {
                inRange.add(field.getKey());
                blockValues.add(value);
            }
            if (field.getKey().startsWith("emoji_")) {
                prefixed.add(field.getKey());
            }
        }
        // Fails if a name without the prefix has a value in the block, or a prefixed name lies
        // outside it.
        assertEquals(prefixed, inRange);
        blockValues.sort(Integer::compare);
        for (int i = 0; i < blockValues.size(); i++) {
            // If emoji_0023 were 100, the sorted block must read 100, 101, 102 and so on, so any
            // gap fails.
            assertEquals(DrawableIds.emoji_0023 + i, blockValues.get(i));
        }
    }
}
