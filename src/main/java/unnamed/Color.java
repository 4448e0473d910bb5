/*
 * Represents a colour as one packed ARGB int, with alpha in the top byte and red, green and blue
 * below it. The component constructors check that each part is 0 to 255, and equality and hash use
 * the packed value.
 */
package unnamed;

public class Color 
{
	
	public static final Color WHITE = new Color(255,255,255);
	
	public static final Color BLACK;
	
    public static final Color GREEN;
	
	public int value;
	
	static
	{
		// The other palette colours are built here but not kept.
		new Color(192,192,192);
		new Color(128,128,128);
		new Color(64,64,64);
		BLACK = new Color(0,0,0);
		new Color(255,0,0);
		new Color(255,175,175);
		new Color(255,200,0);
		new Color(255,255,0);
		GREEN = new Color(0,255,0);
		new Color(255,0,255);
		new Color(0,255,255);
		new Color(0,0,255);
	}
	
	public Color(int r, int g, int b)
	{
		setArgb(r, g, b, 255);
	}
	
	/**
	 * Stores rgb unchecked, so the alpha byte is whatever the caller passes.
	 */
	public Color(final int rgb)
    {
        value = rgb;
    }
	
	public Color(float r, float g, float b)
	{
		// Rounds each component to the nearest step; 0.5f gives 128, and inputs that round outside
		// 0 to 255 fail checkRange.
		setArgb((int)(r * 255.0f + 0.5), (int)(g * 255.0f + 0.5), (int) (b * 255.0f + 0.5), (int) (255.0f + 0.5));
	}
	
	public final void setArgb(int r, int g, int b, int a) 
	{
        checkRange(r);
        checkRange(g);
        checkRange(b);
        checkRange(a);
        // Example: (255, 200, 0) with alpha 255 packs to 0xFFFFC800.
        value = ((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | ((b & 0xFF) << 0);
    }
	
	public static void checkRange(final int v)
    {
        if (v < 0 || v > 255) 
        {
            throw new IllegalArgumentException(Messages.getMessage("color.value.outside.range.0.255"));
        }
    }
	
	public final int getRed() {
        return (value >> 16) & 0xFF;
    }
	
	public final int getGreen() 
	{
        return (value >> 8) & 0xFF;
    }
	
	public final int getBlue() 
	{
        return (value >> 0) & 0xFF;
    }
	
	@Override
    public boolean equals(Object obj)
    {
        // Alpha takes part in equality, so colours that differ only in alpha are unequal.
        return (obj instanceof Color)
            && ((Color)obj).value == value;
    }
	@Override
    public int hashCode() {
        return value;
    }
	
	@Override
    public final String toString() {
        return Strings.newBuilder("Color value[")
            .append(Integer.toString(value, 16)).append("]")
            .toString();
    }
}
