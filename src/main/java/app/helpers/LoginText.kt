package app.helpers

import com.galraro.data.user.model.Login

/** The user's logins for the support email's "Logged in with" line, e.g. "Email: a@b.c, Msisdn: 2547...". */
fun formatLogins(logins: List<Login>): String = logins.joinToString(", ") { "${it.type}: ${it.value}" }
