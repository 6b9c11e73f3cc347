/*
 * Pairs a purpose id with a restriction type and turns them into a hash string of the form
 * id-typeValue, which PurposeRestrictionFactory parses back.
 */
package app.consent.tcf

class PurposeRestriction(purposeId:Int? = null, restrictionType: RestrictionType? = null) {
    var purposeId:Int? = null
    lateinit var restrictionType: RestrictionType

    init {
        this.purposeId = purposeId
        if(restrictionType!=null){
            this.restrictionType = restrictionType
        }
    }

    /**
     * For purposeId 3 this returns "3-" plus the type's value. A null or non-positive id, or a
     * type other than the three listed, throws a Throwable. Because restrictionType is lateinit,
     * calling this before it is set throws.
     */
    fun toHash(): String {

        val validRestrict = restrictionType == RestrictionType.NOT_ALLOWED ||
                            restrictionType == RestrictionType.REQUIRE_CONSENT ||
                            restrictionType == RestrictionType.REQUIRE_LI
        var valid:Boolean = false
        val id = purposeId
        if(id!=null && id>0 && validRestrict){
            valid = true
        }

        if(valid) {
            return "${purposeId}" + "-" + restrictionType.value

        }else{
            throw Throwable("cannot hash invalid PurposeRestriction")
        }
    }


}
