package app.functional;

/**
 * Function with seven untyped arguments and one result.
 */
public interface SevenArgFunction {

    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);
}
