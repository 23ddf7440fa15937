/*
 * Holds configuration values that are stored as set and transformed in custom getters on every
 * read. URL-like fields are returned unchanged when they start with "http" and passed to
 * AESUtils.decrypt otherwise. Most other text fields are always decrypted. The numeric fields go
 * through AESUtils.isNumeric with a fallback. Backing fields never change on read, so a serialized
 * instance keeps the stored form.
 */
package com.lanvavia.app.model

import com.orhanobut.logger.Logger
import com.lanvavia.app.u.AESUtils
import java.io.Serializable

class GateEntity : Serializable {

    var url: String = ""
        get() {
            return if (field.startsWith("http")) field else {
                AESUtils.decrypt(field)
            }
        }

    var urls: String = ""

        get() {
            return if (field.startsWith("http")) field else {
                AESUtils.decrypt(field)
            }
        }

    var websocketurl: String = ""

        get() {
            // Decrypted on every read, even when the value already starts with "http".
            return AESUtils.decrypt(field)
        }

    /**
     * No custom getter, so this is returned exactly as stored.
     */
    var accesskey: String = ""

    var accesssecret: String = ""

    var sersors_data_base_url: String = ""

        get() {
            return if (field.startsWith("http")) field else {
                AESUtils.decrypt(field)
            }
        }

    var sersors_mem_open: String = ""

        get() {
            return AESUtils.decrypt(field)
        }

    var sersors_token: String = ""

        get() {
            return AESUtils.decrypt(field)
        }

    var flush_bulk_size: String = "100"

        get() {
            // Returns a String from AESUtils.isNumeric with "100" as the fallback, so callers must
            // convert it.
            return AESUtils.isNumeric(field,"100")
        }

    var flush_interval: String = "0"

        get() {
            // The value passed to AESUtils.isNumeric here is the "15" fallback.
            return AESUtils.isNumeric(field,"15")
        }


    var endpoint: String = ""

        get() {
            return AESUtils.decrypt(field)
        }

    var bucket: String = ""

        get() {
            return AESUtils.decrypt(field)
        }

    var user_mobile: String = ""

        get() {
            return AESUtils.decrypt(field)
        }

    var close_study_days: String = ""

        get() {
            val isNumeric = AESUtils.isNumeric(field,"1")
            // Logged at error level on every read of this property.
            Logger.e("封闭禅修最大天数 ${isNumeric}")
            return isNumeric
        }

    /**
     * These three credentials have no getter and are never decrypted.
     */
    var AccessKeyId: String = ""

    var AccessKeySecret: String = ""

    var SecurityToken: String = ""

    var zhengnian_audio: String = ""

        get() {
            return AESUtils.decrypt(field)
        }

    var litaweek_audio: String = ""

        get() {
            return AESUtils.decrypt(field)
        }

}
