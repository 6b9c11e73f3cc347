/*
 * Groups eight string settings into one immutable data-class value with generated equality and
 * copy.
 */
package app.galsalin

data class AdexConfiguration(
    val baseUrl: String,
    val customerId: String,
    val adTagId: String,
    val appType: String,
    val appName: String,
    val businessUnit: String,
    val dataSource: String,
    val partnerId: String
)
