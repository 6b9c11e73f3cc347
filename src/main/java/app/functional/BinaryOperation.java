/*
 * Untyped two-operand operation; apply2 combines both operands into one result.
 */
package app.functional;

public interface BinaryOperation {

    Object apply2(Object first, Object second);
}
