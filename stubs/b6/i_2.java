package b6;

/** Stand-in for a shrunk name of Kotlin's Intrinsics: the one class is kotlinchecks.Intrinsics. */
public final class i_2 extends kotlinchecks.Intrinsics {
    private i_2() {
    }
}
