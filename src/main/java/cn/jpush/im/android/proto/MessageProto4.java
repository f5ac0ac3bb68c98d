/*
 * Defines four immutable protobuf-lite message types: two wrappers around a single optional bytes
 * field, a header of six optional scalar fields, and a batch that carries sender, receiver,
 * sequence, payload and a repeated list of headers. Each type has a builder that fills fields from
 * setters, from another message, or by parsing a CodedInputStream. The builder also records in a
 * bitmask which fields were set. buildPartial copies the values and that mask into a new message,
 * where the mask drives the has* checks, the size computation and writeTo. writeTo first calls
 * getSerializedSize, so sizes, including those of nested headers, are computed once and cached in
 * memoizedSize.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only the nested message, builder and interface types; it has no fields or methods of its
 * own.
 */
public final class MessageProto4 {

    /**
     * Message with one optional bytes field, number 1. Whether the field is present is kept in bit
     * 1 of bitField0, not inferred from the value, so an explicitly set empty ByteString is still
     * written.
     */
    public static final class Attachment extends GeneratedMessageLite implements AttachmentOrBuilder {
        /**
         * Mutable staging area for an Attachment. Setters, merges and stream parsing update data
         * and its presence bit, and buildPartialAttachment then snapshots both into a new message.
         * The builder stays usable after a build.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements AttachmentOrBuilder {
            /**
             * Bit 1 marks that data has been set; no other bit is used.
             */
            private int bitField0;
            /**
             * Starts as the empty ByteString rather than null, so a build before any set still
             * yields a non-null getData.
             */
            private ByteString data = ByteString.EMPTY;

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            private Builder resetState() {
                super.clear();
                this.data = ByteString.EMPTY;
                // -2 is the bitwise complement of 1, so only the data-present bit is cleared; a
                // message built after clear reports hasData false.
                this.bitField0 &= -2;
                return this;
            }

            /**
             * Loops over tags until readTag returns 0, which marks the end of input. Tag 10 is
             * field 1 with the length-delimited wire type. If field 1 appears twice, the later
             * value overwrites the earlier one and the bit stays set.
             */
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.bitField0 |= 1;
                            this.data = input.readBytes();
                            break;
                        default:
                            // parseUnknownField skips a field this type does not know; a false
                            // return, as for a group end tag, stops parsing and keeps what was
                            // read so far.
                            if (!parseUnknownField(input, extensionRegistryLite, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Snapshots the current state into a message and merges it into a fresh builder, so
             * the clone has its own presence bits. The data reference is shared, which is harmless
             * because ByteString is immutable.
             */
            private Builder copy() {
                return create().mergeAttachment(buildPartialAttachment());
            }

            public final Builder mergeAttachment(Attachment attachment) {
                // Compared by identity: the default instance has no presence bits set, so merging
                // it would change nothing.
                if (attachment != Attachment.defaultInstance()) {
                    // Only a field the source actually has overwrites this builder; an absent
                    // field leaves the builder's current value and bit untouched.
                    if (attachment.hasData()) {
                        ByteString data = attachment.getData();
                        if (data == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0 |= 1;
                        this.data = data;
                    }
                }
                return this;
            }

            /**
             * Null is rejected with NullPointerException; an empty ByteString is accepted and
             * still marks the field present.
             */
            public final Builder setData(ByteString data) {
                if (data == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 1;
                this.data = data;
                return this;
            }

            /**
             * Builds a snapshot and then checks isInitialized, which for Attachment always reports
             * true, so this returns the same result as buildPartialAttachment.
             */
            public final Attachment buildAttachment() {
                Attachment result = buildPartialAttachment();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies the value and carries over only bit 1 of the builder's mask. For example, a
             * builder that never called setData gives a message whose data is empty and whose
             * hasData is false.
             */
            public final Attachment buildPartialAttachment() {
                // The byte argument is ignored; it only selects the package-visible constructor
                // that the builder is allowed to call.
                Attachment result = new Attachment(this, (byte) 0);
                int from_bitField0 = this.bitField0;
                int to_bitField0 = 0;
                if ((from_bitField0 & 1) == 1) {
                    to_bitField0 = 1;
                }
                result.data = this.data;
                result.bitField0 = to_bitField0;
                return result;
            }

            /**
             * Bridges the untyped MessageLite builder API to the typed build method.
             */
            public final MessageLite build() {
                return buildAttachment();
            }

            public final MessageLite buildPartial() {
                return buildPartialAttachment();
            }

            public final Builder clear() {
                return resetState();
            }

            public final Builder clone() {
                return copy();
            }

            public final Attachment getDefaultInstanceForType() {
                return Attachment.defaultInstance();
            }

            /**
             * Returns true unconditionally; no field check is made on the builder.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Casts without checking, so passing any other message type throws ClassCastException.
             */
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeAttachment((Attachment) other);
            }

            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return mergeFromStream(input, extensionRegistryLite);
            }
        }

        /**
         * Shared empty message with no bits set; merges compare against it by identity to skip
         * work.
         */
        private static final Attachment DEFAULT_INSTANCE;
        private int bitField0;
        private ByteString data;
        /**
         * -1 means not yet checked, 1 means initialized; no code path stores any other value.
         */
        private int memoizedIsInitialized;
        /**
         * -1 means not yet computed; once computed the size stays valid because a built message's
         * fields are not changed afterwards.
         */
        private int memoizedSize;

        static {
            // The instance is published to DEFAULT_INSTANCE before data is assigned, but both
            // happen inside class initialization, so no caller sees it half-filled.
            Attachment defaultInstance = new Attachment();
            DEFAULT_INSTANCE = defaultInstance;
            // bitField0 stays 0 here, so the default instance reports hasData false even though
            // getData returns the empty ByteString.
            defaultInstance.data = ByteString.EMPTY;
        }

        /**
         * Used only to create the default instance, which has no builder to copy from.
         */
        private Attachment() {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
        }

        private Attachment(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
        }

        Attachment(Builder builder, byte b) {
            this(builder);
        }

        /**
         * Returns a builder pre-filled with every field present in the given message; fields it
         * lacks stay at the builder's defaults.
         */
        public static Builder newBuilderFrom(Attachment attachment) {
            return Builder.create().mergeAttachment(attachment);
        }

        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Attachment defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * True only when data was set by a setter, a merge or parsing, not merely when it is
         * non-empty.
         */
        public final boolean hasData() {
            return (this.bitField0 & 1) == 1;
        }

        public final ByteString getData() {
            return this.data;
        }

        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * getSerializedSize is called first so the cached size is in place before writing. An
         * unset field writes nothing, so a default Attachment serializes to zero bytes.
         */
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeBytes(1, this.data);
            }
        }

        /**
         * Example: with 3 bytes of data, computeBytesSize(1, data) is 1 tag byte plus 1 length
         * byte plus 3 payload bytes, giving 5; with the field unset the size is 0.
         */
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0 & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeBytesSize(1, this.data);
            }
            this.memoizedSize = size2;
            return size2;
        }

        /**
         * Caches 1 on the first call; no path stores 0, so this always returns true.
         */
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        /**
         * Returns a builder holding this message's present fields, so changes to the builder do
         * not affect this message.
         */
        public final MessageLite.Builder toBuilder() {
            return Builder.create().mergeAttachment(this);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }
    }

    /**
     * Adds nothing to MessageLiteOrBuilder; both Attachment and its builder implement it.
     */
    public interface AttachmentOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Same layout and behavior as Attachment: one optional bytes field, number 1, whose presence
     * is tracked in bit 1. Each member below mirrors its Attachment counterpart.
     */
    public static final class Content extends GeneratedMessageLite implements ContentOrBuilder {
        /**
         * Mutable staging area for a Content; buildPartialContent snapshots data and the presence
         * bit.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements ContentOrBuilder {
            private int bitField0;
            private ByteString data = ByteString.EMPTY;

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * Resets data to empty and clears bit 1 using the complement mask -2.
             */
            private Builder resetState() {
                super.clear();
                this.data = ByteString.EMPTY;
                this.bitField0 &= -2;
                return this;
            }

            /**
             * Reads until tag 0. Tag 10 (field 1, length-delimited) sets data, with the last
             * occurrence winning; other tags are skipped via parseUnknownField.
             */
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.bitField0 |= 1;
                            this.data = input.readBytes();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistryLite, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Clone via snapshot-then-merge, giving the new builder independent presence bits over
             * a shared immutable ByteString.
             */
            private Builder copy() {
                return create().mergeContent(buildPartialContent());
            }

            public final Builder mergeContent(Content content) {
                // Merging the default instance is skipped because it carries no set fields.
                if (content != Content.defaultInstance()) {
                    if (content.hasData()) {
                        ByteString data = content.getData();
                        if (data == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0 |= 1;
                        this.data = data;
                    }
                }
                return this;
            }

            public final Builder setData(ByteString data) {
                if (data == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 1;
                this.data = data;
                return this;
            }

            public final Content buildContent() {
                Content result = buildPartialContent();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Carries only bit 1 over to the result; the builder is left unchanged and can keep
             * building.
             */
            public final Content buildPartialContent() {
                Content result = new Content(this, (byte) 0);
                int from_bitField0 = this.bitField0;
                int to_bitField0 = 0;
                if ((from_bitField0 & 1) == 1) {
                    to_bitField0 = 1;
                }
                result.data = this.data;
                result.bitField0 = to_bitField0;
                return result;
            }

            public final MessageLite build() {
                return buildContent();
            }

            public final MessageLite buildPartial() {
                return buildPartialContent();
            }

            public final Builder clear() {
                return resetState();
            }

            public final Builder clone() {
                return copy();
            }

            public final Content getDefaultInstanceForType() {
                return Content.defaultInstance();
            }

            public final boolean isInitialized() {
                return true;
            }

            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeContent((Content) other);
            }

            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return mergeFromStream(input, extensionRegistryLite);
            }
        }

        /**
         * Empty shared instance with no presence bits, used as the identity-compared default.
         */
        private static final Content DEFAULT_INSTANCE;
        private int bitField0;
        private ByteString data;
        private int memoizedIsInitialized;
        private int memoizedSize;

        static {
            Content defaultInstance = new Content();
            DEFAULT_INSTANCE = defaultInstance;
            // Sets data to empty while leaving bitField0 0, so hasData stays false.
            defaultInstance.data = ByteString.EMPTY;
        }

        private Content() {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
        }

        private Content(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
        }

        Content(Builder builder, byte b) {
            this(builder);
        }

        public static Builder newBuilderFrom(Content content) {
            return Builder.create().mergeContent(content);
        }

        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Content defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final boolean hasData() {
            return (this.bitField0 & 1) == 1;
        }

        public final ByteString getData() {
            return this.data;
        }

        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Writes field 1 only when bit 1 is set, after priming the cached size.
         */
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeBytes(1, this.data);
            }
        }

        /**
         * Caches the size in memoizedSize; for example, 10 bytes of data give 1 tag byte + 1
         * length byte + 10 = 12.
         */
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0 & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeBytesSize(1, this.data);
            }
            this.memoizedSize = size2;
            return size2;
        }

        /**
         * Stores 1 on the first call and returns true each time.
         */
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        public final MessageLite.Builder toBuilder() {
            return Builder.create().mergeContent(this);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }
    }

    /**
     * Marker interface with no methods beyond MessageLiteOrBuilder.
     */
    public interface ContentOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message of six optional scalar fields numbered 1 to 6: msgId, type, length, version, needAck
     * and retryCount. Their presence bits are 1, 2, 4, 8, 16 and 32 in bitField0. A field is
     * written only when its bit is set, so a zero value that was explicitly set is still
     * serialized.
     */
    public static final class Header extends GeneratedMessageLite implements HeaderOrBuilder {
        /**
         * Mutable staging area for a Header. Setting a field by parse or merge stores the value
         * and ORs in that field's bit.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements HeaderOrBuilder {
            /**
             * Bits 1, 2, 4, 8, 16 and 32 mark msgId, type, length, version, needAck and retryCount
             * as set.
             */
            private int bitField0;
            private long msgId;
            private boolean needAck;
            private int retryCount;
            private int type;
            private int version;
            private int length;

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * Each value returns to zero or false, and its bit is cleared with the matching
             * complement mask: -2, -3, -5, -9, -17 and -33 clear bits 1, 2, 4, 8, 16 and 32.
             */
            private Builder resetState() {
                super.clear();
                this.msgId = 0;
                this.bitField0 &= -2;
                this.type = 0;
                this.bitField0 &= -3;
                this.length = 0;
                this.bitField0 &= -5;
                this.version = 0;
                this.bitField0 &= -9;
                this.needAck = false;
                this.bitField0 &= -17;
                this.retryCount = 0;
                this.bitField0 &= -33;
                return this;
            }

            // Tags are (field number << 3) | wire type.
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                // Every known tag uses wire type 0 (varint), so each case is its field number
                // times 8; for example, 48 is field 6, retryCount. Repeated occurrences overwrite,
                // so the last one wins.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0 |= 1;
                            // readUInt64 returns a signed long, so a wire value above
                            // Long.MAX_VALUE is stored as a negative number.
                            this.msgId = input.readUInt64();
                            break;
                        case 16:
                            this.bitField0 |= 2;
                            // Read as signed int32, matching writeInt32 in writeTo; negative
                            // values take ten varint bytes on the wire.
                            this.type = input.readInt32();
                            break;
                        case 24:
                            this.bitField0 |= 4;
                            // readUInt32 fills a signed int, so values above Integer.MAX_VALUE
                            // appear negative here; writeUInt32 writes them back as the same 32
                            // bits.
                            this.length = input.readUInt32();
                            break;
                        case 32:
                            this.bitField0 |= 8;
                            this.version = input.readUInt32();
                            break;
                        case 40:
                            this.bitField0 |= 16;
                            this.needAck = input.readBool();
                            break;
                        case 48:
                            this.bitField0 |= 32;
                            this.retryCount = input.readUInt32();
                            break;
                        default:
                            // Unknown fields are skipped; a false return ends parsing with the
                            // fields read so far.
                            if (!parseUnknownField(input, extensionRegistryLite, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Uses buildHeader, which performs no initialization check, so cloning never throws.
             */
            private Builder copy() {
                return create().mergeHeader(buildHeader());
            }

            /**
             * Identity check against the default instance skips the no-op case. Only fields the
             * source has overwrite this builder; values are primitives, so no null checks are
             * needed.
             */
            public final Builder mergeHeader(Header header) {
                if (header != Header.defaultInstance()) {
                    if (header.hasMsgId()) {
                        long msgId = header.getMsgId();
                        this.bitField0 |= 1;
                        this.msgId = msgId;
                    }
                    if (header.hasType()) {
                        int type = header.getType();
                        this.bitField0 |= 2;
                        this.type = type;
                    }
                    if (header.hasLength()) {
                        int length = header.getLength();
                        this.bitField0 |= 4;
                        this.length = length;
                    }
                    if (header.hasVersion()) {
                        int version = header.getVersion();
                        this.bitField0 |= 8;
                        this.version = version;
                    }
                    if (header.hasNeedAck()) {
                        boolean needAck = header.getNeedAck();
                        this.bitField0 |= 16;
                        this.needAck = needAck;
                    }
                    if (header.hasRetryCount()) {
                        int retryCount = header.getRetryCount();
                        this.bitField0 |= 32;
                        this.retryCount = retryCount;
                    }
                }
                return this;
            }

            /**
             * Builds without any initialization check, and so also serves as buildPartial.
             * from_bitField0 and to_bitField0 swap roles as an accumulator, while each test reads
             * the builder's own this.bitField0. Example: a builder with msgId and length set (mask
             * 5) gives to=1, then from=1, then to=1|4=5, and every later step keeps 5, so the
             * result's mask is 5. All six values are copied either way, but unset ones are zero or
             * false.
             */
            public final Header buildHeader() {
                Header result = new Header(this, (byte) 0);
                int from_bitField0 = this.bitField0;
                int to_bitField0 = 0;
                if ((from_bitField0 & 1) == 1) {
                    to_bitField0 = 1;
                }
                result.msgId = this.msgId;
                // From here on from_bitField0 holds the accumulated result mask, not the builder's
                // mask, which is why later checks read this.bitField0 directly.
                from_bitField0 = to_bitField0;
                if ((this.bitField0 & 2) == 2) {
                    from_bitField0 = to_bitField0 | 2;
                }
                result.type = this.type;

                to_bitField0 = from_bitField0;
                if ((this.bitField0 & 4) == 4) {
                    to_bitField0 = from_bitField0 | 4;
                }
                result.length = this.length;

                from_bitField0 = to_bitField0;
                if ((this.bitField0 & 8) == 8) {
                    from_bitField0 = to_bitField0 | 8;
                }
                result.version = this.version;

                to_bitField0 = from_bitField0;
                if ((this.bitField0 & 16) == 16) {
                    to_bitField0 = from_bitField0 | 16;
                }
                result.needAck = this.needAck;

                from_bitField0 = to_bitField0;
                if ((this.bitField0 & 32) == 32) {
                    from_bitField0 = to_bitField0 | 32;
                }
                result.retryCount = this.retryCount;
                result.bitField0 = from_bitField0;
                return result;
            }

            /**
             * Adds the isInitialized check to buildHeader; for Header that check always passes.
             */
            public final MessageLite build() {
                Header result = buildHeader();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public final MessageLite buildPartial() {
                return buildHeader();
            }

            public final Builder clear() {
                return resetState();
            }

            public final Builder clone() {
                return copy();
            }

            /**
             * Returns the shared default instance, which has no presence bits set.
             */
            public final Header getDefaultInstanceForType() {
                return Header.defaultInstance();
            }

            /**
             * Returns true without inspecting any field.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Casts without checking, so a message of another type throws ClassCastException.
             */
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeHeader((Header) other);
            }

            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return mergeFromStream(input, extensionRegistryLite);
            }
        }

        /**
         * Shared instance with every value zero or false and no presence bits; used for identity
         * checks in merges.
         */
        private static final Header DEFAULT_INSTANCE;
        private int bitField0;
        private int length;
        private int memoizedIsInitialized;
        private int memoizedSize;
        /**
         * Holds an unsigned 64-bit value in a signed long; see readUInt64 in the parser.
         */
        private long msgId;
        private boolean needAck;
        private int retryCount;
        private int type;
        private int version;

        static {
            // Values are set after publication, still within class initialization; bitField0 stays
            // 0, so every has* method returns false on this instance.
            Header defaultInstance = new Header();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.msgId = 0;
            defaultInstance.type = 0;
            defaultInstance.length = 0;
            defaultInstance.version = 0;
            defaultInstance.needAck = false;
            defaultInstance.retryCount = 0;
        }

        private Header() {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
        }

        /**
         * Values and presence bits are filled in by buildHeader right after this constructor
         * returns.
         */
        private Header(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
        }

        Header(Builder builder, byte b) {
            this(builder);
        }

        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Header defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each has* method tests one bit of bitField0, independent of whether the value is zero.
         */
        public final boolean hasMsgId() {
            return (this.bitField0 & 1) == 1;
        }

        public final long getMsgId() {
            return this.msgId;
        }

        public final boolean hasType() {
            return (this.bitField0 & 2) == 2;
        }

        public final int getType() {
            return this.type;
        }

        public final boolean hasLength() {
            return (this.bitField0 & 4) == 4;
        }

        public final int getLength() {
            return this.length;
        }

        public final boolean hasVersion() {
            return (this.bitField0 & 8) == 8;
        }

        public final int getVersion() {
            return this.version;
        }

        public final boolean hasNeedAck() {
            return (this.bitField0 & 16) == 16;
        }

        public final boolean getNeedAck() {
            return this.needAck;
        }

        public final boolean hasRetryCount() {
            return (this.bitField0 & 32) == 32;
        }

        public final int getRetryCount() {
            return this.retryCount;
        }

        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Writes set fields in field-number order, 1 through 6, after priming the cached size.
         * Example: a header with only needAck=true set writes tag 40 followed by the byte 1, two
         * bytes in all.
         */
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeUInt64(1, this.msgId);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeInt32(2, this.type);
            }
            if ((this.bitField0 & 4) == 4) {
                output.writeUInt32(3, this.length);
            }
            if ((this.bitField0 & 8) == 8) {
                output.writeUInt32(4, this.version);
            }
            if ((this.bitField0 & 16) == 16) {
                output.writeBool(5, this.needAck);
            }
            if ((this.bitField0 & 32) == 32) {
                output.writeUInt32(6, this.retryCount);
            }
        }

        /**
         * Sums the encoded size of every present field and caches it. Example: msgId=300 costs 1
         * tag byte + 2 varint bytes = 3, and type=-1 costs 1 + 10 = 11, for a total of 14. A
         * header with no fields set has size 0.
         */
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            // size2 is reused as a per-field "present" flag, reset to false before each field is
            // tested.
            boolean size2 = false;
            if ((this.bitField0 & 1) == 1) {
                size2 = true;
            }
            // The first present field starts the running total; if msgId is absent the total
            // starts at 0.
            int size3 = !size2 ? 0 : 0 + CodedOutputStream.computeUInt64Size(1, this.msgId);
            size2 = false;
            if ((this.bitField0 & 2) == 2) {
                size2 = true;
            }
            size3 = !size2 ? size3 : CodedOutputStream.computeInt32Size(2, this.type) + size3;
            size2 = false;
            if ((this.bitField0 & 4) == 4) {
                size2 = true;
            }
            size3 = !size2 ? size3 : CodedOutputStream.computeUInt32Size(3, this.length) + size3;
            size2 = false;
            if ((this.bitField0 & 8) == 8) {
                size2 = true;
            }
            size3 = !size2 ? size3 : CodedOutputStream.computeUInt32Size(4, this.version) + size3;
            size2 = false;
            if ((this.bitField0 & 16) == 16) {
                size2 = true;
            }
            size3 = !size2 ? size3 : CodedOutputStream.computeBoolSize(5, this.needAck) + size3;
            size2 = false;
            if ((this.bitField0 & 32) == 32) {
                size2 = true;
            }
            size3 = !size2 ? size3 : size3 + CodedOutputStream.computeUInt32Size(6, this.retryCount);
            this.memoizedSize = size3;
            return size3;
        }

        /**
         * Memoizes 1 on the first call; this always returns true.
         */
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        /**
         * Returns a builder holding this header's present fields, independent of this message.
         */
        public final MessageLite.Builder toBuilder() {
            return Builder.create().mergeHeader(this);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }
    }

    /**
     * Marker interface with no methods beyond MessageLiteOrBuilder.
     */
    public interface HeaderOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with bytes sender (field 1), receiver (2) and payload (4), an int32 sequence (3),
     * and a repeated Header list (5). Presence bits are 1, 2, 4 and 8 for the singular fields. The
     * header list is always non-null and is empty when no headers were added.
     */
    public static final class MessageBatch extends GeneratedMessageLite implements MessageBatchOrBuilder {
        /**
         * Mutable staging area for a MessageBatch. Besides the four presence bits it uses bit 16
         * to record that its header list is a private ArrayList it can modify in place.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements MessageBatchOrBuilder {
            /**
             * Bits 1, 2, 4 and 8 mark sender, receiver, sequence and payload as set; bit 16 marks
             * the header list as owned and mutable.
             */
            private int bitField0;
            /**
             * Starts as the immutable empty list; no element is added until ensureHeadersIsMutable
             * has swapped in an ArrayList.
             */
            private List<Header> headers = Collections.emptyList();
            private ByteString payload = ByteString.EMPTY;
            private int sequence;

            private ByteString receiver = ByteString.EMPTY;

            private ByteString sender = ByteString.EMPTY;

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            // Copies the shared header list before the first local change.
            private void ensureHeadersIsMutable() {
                // Without bit 16 the list may be the empty list or a list shared with a built
                // message, so it is copied first. Example: after build, bit 16 is clear, and the
                // next header add copies the existing entries into a new ArrayList rather than
                // changing the built message's list.
                if ((this.bitField0 & 16) != 16) {
                    this.headers = new ArrayList<>(this.headers);
                    this.bitField0 |= 16;
                }
            }

            /**
             * Replaces the header list with the empty list instead of clearing it in place, so a
             * message built earlier keeps its headers. Each field's bit is cleared with masks -2,
             * -3, -5, -9 and -17.
             */
            private Builder resetState() {
                super.clear();
                this.sender = ByteString.EMPTY;
                this.bitField0 &= -2;
                this.receiver = ByteString.EMPTY;
                this.bitField0 &= -3;
                this.sequence = 0;
                this.bitField0 &= -5;
                this.payload = ByteString.EMPTY;
                this.bitField0 &= -9;
                this.headers = Collections.emptyList();
                this.bitField0 &= -17;
                return this;
            }

            /**
             * Tags 10, 18 and 34 are length-delimited fields 1, 2 and 4, tag 24 is the varint
             * field 3, and tag 42 is field 5 holding a nested message. Singular fields keep their
             * last occurrence, while each occurrence of field 5 appends a header.
             */
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                int tag;
                while (true) {
                    tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.bitField0 |= 1;
                            this.sender = input.readBytes();
                            continue;
                        case 18:
                            this.bitField0 |= 2;
                            this.receiver = input.readBytes();
                            continue;
                        case 24:
                            this.bitField0 |= 4;
                            this.sequence = input.readInt32();
                            continue;
                        case 34:
                            this.bitField0 |= 8;
                            this.payload = input.readBytes();
                            continue;
                        case 42:
                            // Each header is parsed into a fresh sub-builder through readMessage,
                            // which bounds the read by the length prefix. It is then built without
                            // an initialization check and appended, so headers keep their order on
                            // the wire.
                            Header.Builder subBuilder = Header.newBuilder();
                            input.readMessage(subBuilder, extensionRegistryLite);
                            Header header = subBuilder.buildHeader();
                            // Makes sure the list is a private ArrayList before appending, so a
                            // list shared with a built message is never modified.
                            ensureHeadersIsMutable();
                            this.headers.add(header);
                            continue;
                        default:
                            // Unknown fields are skipped; a false return ends parsing with what
                            // has been read so far.
                            if (!parseUnknownField(input, extensionRegistryLite, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Snapshots the builder and merges the snapshot into a new builder; the clone starts
             * by sharing the frozen header list and copies it on its first add.
             */
            private Builder copy() {
                return create().mergeBatch(buildPartialBatch());
            }

            /**
             * Merging the default instance is skipped. Singular fields present in the source
             * overwrite this builder's values, while headers are appended after any already held.
             */
            public final Builder mergeBatch(MessageBatch batch) {
                if (batch != MessageBatch.defaultInstance()) {
                    ByteString sender;
                    if (batch.hasSender()) {
                        sender = batch.getSender();
                        if (sender == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0 |= 1;
                        this.sender = sender;
                    }
                    if (batch.hasReceiver()) {
                        // The local named sender is reused here to hold the receiver value.
                        sender = batch.getReceiver();
                        if (sender == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0 |= 2;
                        this.receiver = sender;
                    }
                    if (batch.hasSequence()) {
                        int sequence = batch.getSequence();
                        this.bitField0 |= 4;
                        this.sequence = sequence;
                    }
                    if (batch.hasPayload()) {
                        ByteString payload = batch.getPayload();
                        if (payload == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0 |= 8;
                        this.payload = payload;
                    }
                    // An empty source list leaves this builder's headers as they are.
                    if (!batch.headers.isEmpty()) {
                        if (this.headers.isEmpty()) {
                            // With no headers of its own, the builder adopts the source's list
                            // without copying. Bit 16 is cleared so that any later add copies it
                            // first, leaving the source message's list untouched.
                            this.headers = batch.headers;
                            this.bitField0 &= -17;
                        } else {
                            // Otherwise the source headers are appended to this builder's own
                            // ArrayList, after copying it if it is still shared.
                            ensureHeadersIsMutable();
                            this.headers.addAll(batch.headers);
                        }
                    }
                }
                return this;
            }

            /**
             * Null is rejected; an empty ByteString is accepted and still marks sender present.
             */
            public final Builder setSender(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 1;
                this.sender = value;
                return this;
            }

            /**
             * Builds a snapshot and checks isInitialized, which for MessageBatch always reports
             * true.
             */
            public final MessageBatch buildBatch() {
                MessageBatch result = buildPartialBatch();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public final Builder setReceiver(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 2;
                this.receiver = value;
                return this;
            }

            /**
             * Any int, including 0 or a negative value, marks sequence present; negatives take ten
             * varint bytes when written.
             */
            public final Builder setSequence(int value) {
                this.bitField0 |= 4;
                this.sequence = value;
                return this;
            }

            public final Builder setPayload(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 8;
                this.payload = value;
                return this;
            }

            /**
             * Copies the four singular values and their presence bits using the same
             * alternating-accumulator pattern as Header. Example: builder mask 16|8|1 (sender,
             * payload, owned list) gives a result mask of 9; bit 16 is never copied into a
             * message.
             */
            public final MessageBatch buildPartialBatch() {
                MessageBatch result = new MessageBatch(this, (byte) 0);
                int from_bitField0 = this.bitField0;
                int to_bitField0 = 0;
                if ((from_bitField0 & 1) == 1) {
                    to_bitField0 = 1;
                }
                result.sender = this.sender;
                from_bitField0 = to_bitField0;
                if ((this.bitField0 & 2) == 2) {
                    from_bitField0 = to_bitField0 | 2;
                }
                result.receiver = this.receiver;

                to_bitField0 = from_bitField0;
                if ((this.bitField0 & 4) == 4) {
                    to_bitField0 = from_bitField0 | 4;
                }
                result.sequence = this.sequence;

                from_bitField0 = to_bitField0;
                if ((this.bitField0 & 8) == 8) {
                    from_bitField0 = to_bitField0 | 8;
                }
                result.payload = this.payload;
                // Wraps the builder's own ArrayList in an unmodifiable view and clears bit 16. The
                // built message then shares a list that no caller can change, and this builder
                // copies it before its next add.
                if ((this.bitField0 & 16) == 16) {
                    this.headers = Collections.unmodifiableList(this.headers);
                    this.bitField0 &= -17;
                }
                // The list handed over is the unmodifiable view, the empty list, or a list adopted
                // from another built batch, never a list the builder will modify in place.
                result.headers = this.headers;
                result.bitField0 = from_bitField0;
                return result;
            }

            /**
             * Bridges the untyped MessageLite builder API to buildBatch.
             */
            public final MessageLite build() {
                return buildBatch();
            }

            public final MessageLite buildPartial() {
                return buildPartialBatch();
            }

            public final Builder clear() {
                return resetState();
            }

            public final Builder clone() {
                return copy();
            }

            public final MessageBatch getDefaultInstanceForType() {
                return MessageBatch.defaultInstance();
            }

            /**
             * Returns true without inspecting any field.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Casts without checking, so a message of another type throws ClassCastException.
             */
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeBatch((MessageBatch) other);
            }

            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return mergeFromStream(input, extensionRegistryLite);
            }
        }

        /**
         * Shared instance with empty byte fields, sequence 0, an empty header list and no presence
         * bits.
         */
        private static final MessageBatch DEFAULT_INSTANCE;
        private int bitField0;
        /**
         * Read-only in built messages: either an unmodifiable view or the immutable empty list.
         */
        private List<Header> headers;
        private int memoizedIsInitialized;
        private int memoizedSize;
        private ByteString payload;
        private ByteString receiver;
        private int sequence;
        private ByteString sender;

        static {
            // Values are assigned after publication during class initialization; bitField0 stays
            // 0, so every has* method returns false here.
            MessageBatch defaultInstance = new MessageBatch();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.sender = ByteString.EMPTY;
            defaultInstance.receiver = ByteString.EMPTY;
            defaultInstance.sequence = 0;
            defaultInstance.payload = ByteString.EMPTY;
            defaultInstance.headers = Collections.emptyList();
        }

        private MessageBatch() {
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
        }

        /**
         * Values, presence bits and the header list are filled in by buildPartialBatch right after
         * this constructor returns.
         */
        private MessageBatch(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSize = -1;
        }

        MessageBatch(Builder builder, byte b) {
            this(builder);
        }

        /**
         * Returns a builder pre-filled with the batch's present fields and sharing its header list
         * until the first change.
         */
        public static Builder newBuilderFrom(MessageBatch batch) {
            return Builder.create().mergeBatch(batch);
        }

        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageBatch defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final boolean hasSender() {
            return (this.bitField0 & 1) == 1;
        }

        public final ByteString getSender() {
            return this.sender;
        }

        public final boolean hasReceiver() {
            return (this.bitField0 & 2) == 2;
        }

        public final ByteString getReceiver() {
            return this.receiver;
        }

        public final boolean hasSequence() {
            return (this.bitField0 & 4) == 4;
        }

        public final int getSequence() {
            return this.sequence;
        }

        public final boolean hasPayload() {
            return (this.bitField0 & 8) == 8;
        }

        public final ByteString getPayload() {
            return this.payload;
        }

        /**
         * Returns the message's own read-only list, so add or remove calls on it throw
         * UnsupportedOperationException.
         */
        public final List<Header> getHeadersList() {
            return this.headers;
        }

        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Writes present singular fields in order 1 to 4, then each header as field 5 in list
         * order. Calling getSerializedSize first caches every header's size, which writeMessage
         * needs for its length prefix.
         */
        public final void writeTo(CodedOutputStream output) throws IOException {
            int i = 0;
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeBytes(1, this.sender);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeBytes(2, this.receiver);
            }
            if ((this.bitField0 & 4) == 4) {
                output.writeInt32(3, this.sequence);
            }
            if ((this.bitField0 & 8) == 8) {
                output.writeBytes(4, this.payload);
            }
            while (i < this.headers.size()) {
                output.writeMessage(5, this.headers.get(i));
                i++;
            }
        }

        /**
         * Adds the sizes of the present singular fields, then each header's tag, length prefix and
         * body. Example: sender of 2 bytes costs 1+1+2 = 4, and one header holding only msgId=1
         * (body 2 bytes) costs 1+1+2 = 4, for a total of 8.
         */
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            boolean size2 = false;
            if ((this.bitField0 & 1) == 1) {
                size2 = true;
            }
            int size3 = !size2 ? 0 : 0 + CodedOutputStream.computeBytesSize(1, this.sender);
            size2 = false;
            if ((this.bitField0 & 2) == 2) {
                size2 = true;
            }
            size3 = !size2 ? size3 : CodedOutputStream.computeBytesSize(2, this.receiver) + size3;
            size2 = false;
            if ((this.bitField0 & 4) == 4) {
                size2 = true;
            }
            size3 = !size2 ? size3 : CodedOutputStream.computeInt32Size(3, this.sequence) + size3;
            size2 = false;
            if ((this.bitField0 & 8) == 8) {
                size2 = true;
            }
            int size4;
            // size4 carries the running total into the header loop, with payload added only when
            // its bit is set.
            if (!size2) {
                size4 = size3;
            } else {
                size4 = CodedOutputStream.computeBytesSize(4, this.payload) + size3;
            }
            // Each header contributes computeMessageSize, which also caches that header's own size
            // for the later writeTo.
            for (int i = 0; i < this.headers.size(); i++) {
                size4 += CodedOutputStream.computeMessageSize(5, this.headers.get(i));
            }
            this.memoizedSize = size4;
            return size4;
        }

        /**
         * Memoizes 1 on the first call and returns true each time; header contents are not
         * inspected.
         */
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        /**
         * Returns a builder holding this batch's fields; the header list is shared until the
         * builder first changes it.
         */
        public final MessageLite.Builder toBuilder() {
            return Builder.create().mergeBatch(this);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }
    }

    /**
     * Marker interface with no methods beyond MessageLiteOrBuilder.
     */
    public interface MessageBatchOrBuilder extends MessageLiteOrBuilder {
    }
}
