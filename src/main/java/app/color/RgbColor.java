/*
 * Immutable colour value made of three integer channels, with equality and hashing that compare
 * the channels.
 */
package app.color;

public final class RgbColor
{

    /**
     * The channels are stored as given, with no range check, so values outside 0 to 255 are kept
     * unchanged.
     */
    public final int red, green, blue;

    public RgbColor(int r, int g, int b)
    {
        red = r;
        green = g;
        blue = b;
    }

    @Override
    public final boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        }
        if(!(other instanceof RgbColor))
        {
            return false;
        }
        RgbColor color2 = (RgbColor)other;
        if(red != color2.red)
        {
            return false;
        }
        if(green != color2.green)
        {
            return false;
        }
        return blue == color2.blue;
    }

    @Override
    public final int hashCode()
    {
        int i = red;
        // Hashing red 1, green 2, blue 3 gives (1*31+2)*31+3 = 1026; equal colours always hash
        // alike because equals compares the same three fields.
        return (i * 31 + green) * 31 + blue;
    }

    @Override
    public final String toString()
    {
        return "Color(red=" + red + ", green=" + green + ", blue=" + blue + ')';
    }
}
