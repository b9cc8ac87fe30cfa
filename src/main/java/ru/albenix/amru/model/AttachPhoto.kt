/*
 * Models a photo attached to an advert that may exist as a local file, an uploaded external path,
 * or both, and tracks its upload progress and status. Instances come either from the Builder,
 * which requires a check value, or from the no-arg constructor. The status checks combine status
 * codes with whether a local path is set. Equality prefers external paths when both sides have
 * one.
 */
package ru.albenix.amru.model

import android.net.Uri
import java.io.File
import java.io.Serializable
import nl.qbusict.cupboard.annotation.Column
import nl.qbusict.cupboard.annotation.Ignore
import ru.am.kutils.Objects
import ru.am.kutils.belongs

public class AttachPhoto : Serializable {
    @Column("_id")
    public var id: Long?
    public var localPath: String?
    @Volatile
    public var externalPath: String?
    public var advertExternalId: String?
    public var checkSum: String
    public var timeCreated: Long = System.currentTimeMillis()

    @Ignore
    @Volatile
    public var uploadingPercents: Int = 0
    @Ignore
    public var compressed: File? = null
    @Volatile
    public var status: Int = 0
        set(newStatus) {
            // status 6 is final and is never overwritten
            if (field != 6) {
                field = newStatus
            }
        }

    private constructor(builder: Builder) {
        // The id derives from the local path's hash, so the same path always gives the same id;
        // without a local path the id is null.
        this.id = builder.localPath?.hashCode()?.toLong()
        this.localPath = builder.localPath
        this.externalPath = builder.externalPath
        this.advertExternalId = builder.advertExternalId
        // build() throws if setCheck was never called.
        this.checkSum = builder.check!!
    }

    public fun isSuccessfullyLoaded(): Boolean {
        // A photo with no local path counts as loaded; a local one counts as loaded only once its
        // status is -1.
        return !isLocal() || status == -1
    }

    public fun isLoading(): Boolean {
        return isLocal() && status.belongs(0, 1, 3)
    }

    public fun isLocal(): Boolean {
        return localPath != null
    }

    public fun isLoadingError(): Boolean {
        return status == 4
    }

    public fun getPathForShowing(): String {
        // Throws when neither path is set.
        return if (isLocal()) Uri.fromFile(File(localPath)).toString() else externalPath!!
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val photo = o as AttachPhoto
        // Matches on external path when both photos have one, and otherwise on local path.
        return if (externalPath != null && photo.externalPath != null)
            externalPath == photo.externalPath
        else
            Objects.equal(localPath, photo.localPath)
    }

    override fun hashCode(): Int {
        // equals may match on either path and both paths can change, so only a constant stays consistent.
        return 0
    }

    /**
     * Sets check to "manual"; the id and both paths stay null.
     */
    public constructor() : this(Builder().setCheck("manual")) {}

    class Builder {
        internal var localPath: String? = null
        internal var externalPath: String? = null
        internal var advertExternalId: String? = null
        internal var check: String? = null

        fun setLocalPath(localPath: String): Builder {
            this.localPath = localPath
            return this
        }

        fun setExternalPath(externalPath: String): Builder {
            this.externalPath = externalPath
            return this
        }

        fun setAdvertExternalId(advertExternalId: String): Builder {
            this.advertExternalId = advertExternalId
            return this
        }

        fun setCheck(check: String): Builder {
            this.check = check
            return this
        }

        fun build(): AttachPhoto {
            return AttachPhoto(this)
        }
    }
}
