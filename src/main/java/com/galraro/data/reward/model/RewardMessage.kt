/*
 * Models a reward or info message for the user as Gson reads it, with two nested enums for its
 * type and status.
 */
package com.galraro.data.reward.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only image and voucher are declared nullable.
 */
data class RewardMessage(
        @SerializedName("UserMessageId")
        var messageId: Int,
        @SerializedName("Type")
        var type: Type,
        @SerializedName("Status")
        var status: Status,
        @SerializedName("Image")
        var image: String?,
        @SerializedName("Title")
        var title: String,
        @SerializedName("Content")
        var content: String,
        @SerializedName("Voucher")
        var voucher: String?,
        @SerializedName("IsExpired")
        var isExpired: Boolean,
        @SerializedName("DateCreated")
        var dateCreated: Date,
        @SerializedName("DateUpdated")
        var dateUpdated: Date
) {

    /**
     * Gson reads each constant from its SerializedName string, not from its own name, so "Read"
     * becomes READ.
     */
    enum class Status {
        @SerializedName("Unread")
        UNREAD,
        @SerializedName("Read")
        READ,
        @SerializedName("Redeemed")
        REDEEMED,
        @SerializedName("Archived")
        ARCHIVED
    }

    /**
     * Mapped the same way, so "Info" becomes INFO and "Reward" becomes REWARD.
     */
    enum class Type {
        @SerializedName("Info")
        INFO,
        @SerializedName("Reward")
        REWARD
    }

}
