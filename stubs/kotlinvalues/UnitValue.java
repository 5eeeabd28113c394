package kotlinvalues;

/** Stand-in for a shrunk name of Kotlin's kotlin.Unit: the real one. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
