/*
 * Pairs a splash flow status with an optional message string.
 */
package app.onboarding

class SplashResult(val status: FlowStatus, val message: String?)
