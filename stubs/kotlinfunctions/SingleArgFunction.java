package kotlinfunctions;

/** Stand-in for a shrunk name of Kotlin's kotlin.jvm.functions.Function1: the real one. */
public interface SingleArgFunction<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
