package colorpicker;

/** Stand-in for the colour picker library's selection callback (library not on Maven Central). */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
