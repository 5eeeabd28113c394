package colorpicker;

/**
 * Stand-in for the colour picker library's renderer builder (library not on Maven Central):
 * getRenderer(type) gives the wheel renderer, type 1 = flower, otherwise circle.
 */
public final class ColorWheelRendererBuilder {
    private ColorWheelRendererBuilder() {
    }

    public static ColorWheelRenderer getRenderer(int wheelType) {
        return new ColorWheelRenderer(wheelType == 1);
    }
}
