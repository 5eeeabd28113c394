package app.io;

/** Hex digits; loading this class is what ExceptionRecordingInputStream's static block asks for. */
final class CharTable {
    static final char[] CHARS = "0123456789abcdef".toCharArray();
}
