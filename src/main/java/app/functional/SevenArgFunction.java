package app.functional;

/**
 * Function with seven untyped arguments and one result.
 * It is RxJava's seven-source zipper: apply hands the seven values to invoke.
 */
public interface SevenArgFunction extends io.reactivex.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {

    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);

    @Override
    default Object apply(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        return invoke(arg1, arg2, arg3, arg4, arg5, arg6, arg7);
    }
}
