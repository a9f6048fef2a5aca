// Stand-in for the B4A runtime's LayoutValues: the screen's size and scale.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width, Height;
	public float Scale;

	/** The diagonal in inches, at 160 dip an inch. */
	public double getApproximateScreenSize() {
		return Math.hypot(Width, Height) / Scale / 160;
	}
}
