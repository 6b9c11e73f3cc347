package ud

/**
 * An outside library's class under its R8 name, named only by MultiActionLambda kind 10 (which no
 * file builds) and handed on without a member called, so the library cannot be told from it; no
 * screen in this tree builds it.
 */
interface f_2
