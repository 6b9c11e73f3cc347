/*
 * Turns SDK settings and TCF data into lists for the consent UI. Services are grouped under their
 * categories, while TCF purposes and special features are sorted and wrapped with default toggle
 * values.
 */
package app.consent8

import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import consent.sort.SortComparator
import consent.ui.model.ServiceItem

object ConsentMapper {

        fun groupServicesByCategory(
            categories: List<UsercentricsCategory>,
            services: List<ServiceItem>
        ): ArrayList<CategoryWithServices> {
            // Categories whose e flag is true are skipped. Services are matched where
            // serviceCategoryId equals the category's a, and categories left with no services are
            // dropped. For example, a category with two matching services is kept and one with
            // none is removed.
            return categories
                .filter { !it.e }
                .map { category ->
                    val categoryServices = services.filter { it.serviceCategoryId == category.a }
                    // A category counts as active when its own d flag is set or at least one of
                    // its services has a denied consent type.
                    val isActive = category.d || categoryServices.any { it.consentType.isConsentDenied }
                    CategoryWithServices(category, isActive, categoryServices)
                }
                .filterTo(ArrayList()) { it.services.isNotEmpty() }
        }

    fun mapTcfPurposes(tcfData: TCFData): List<PurposeProps> {
        return tcfData.b
            .sortedWith(SortComparator(5))
            .mapTo(ArrayList()) { purpose ->
                PurposeProps(
                    legalBasisDefault = purpose.e ?: false,
                    isConsentDefault = purpose.g ?: true,
                    purpose
                )
            }
            .toList()
    }

    fun mapTcfSpecialFeatures(tcfData: TCFData): List<SpecialFeatureProps> {
        return tcfData.c
            .sortedWith(SortComparator(6))
            .mapTo(ArrayList()) { feature ->
                SpecialFeatureProps(
                    isConsentDefault = feature.e ?: false,
                    feature
                )
            }
            .toList()
    }
}
