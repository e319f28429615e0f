import app.emoji.res.DrawableIds;

/**
 * Prints the id of each drawable named on the command line, one line per name. A name that is no
 * constant of DrawableIds gets a line saying so, and the rest are still printed. Code that knows
 * its drawable when it is compiled writes DrawableIds.smiley instead; this example looks the names
 * up at run time because they come from the command line.
 */
public class PrintDrawableIds {
    public static void main(String[] args) throws IllegalAccessException {
        for (String name : args) {
            try {
                // getField sees only public fields, so any other field is reported as missing
                // below; getInt(null) reads the static value.
                System.out.println(name + " = " + DrawableIds.class.getField(name).getInt(null));
            } catch (NoSuchFieldException e) {
                System.out.println(name + ": no such drawable");
            }
        }
    }
}
