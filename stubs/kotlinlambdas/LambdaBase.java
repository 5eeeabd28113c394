package kotlinlambdas;

/** Stand-in for a shrunk name of Kotlin's kotlin.jvm.internal.Lambda: hands on to the real one. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
