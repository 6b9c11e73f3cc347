/*
 * An empty marker type: implementers have no members to provide.
 */
package app.dispatch2

interface SequenceSource
