/*
 * Defines protocol-buffer lite message types. Each is an immutable message class paired with a
 * mutable builder. A builder gathers field values and an int of presence bits, either through
 * setters or through its mergeFrom(CodedInputStream) loop, which dispatches on wire tags.
 * buildPartial then copies the values and the presence bits into a new message. A message computes
 * its encoded size once and caches it, and writeTo emits only fields whose presence bit is set, in
 * field-number order. Repeated fields use a copy-on-write list that a builder shares with the
 * messages it built. MessageBodyList nests MessageBody, which nests MessageItem, and
 * MessageBodyList is the only type offering a static parse from a byte array.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups the message classes and their OrBuilder interfaces as static nested types. It holds no
 * state and no methods of its own, so callers reach every type as MessageProtos plus the nested
 * name.
 */
public final class MessageProtos {
    /**
     * Message with four fields: an unsigned 32-bit count (field 1), a byte string data (field 2),
     * a boolean flag (field 3) and a repeated list of unsigned 64-bit ids (field 4). Bits 1, 2 and
     * 4 of bitField record which of the first three were set. The list has no presence bit and
     * counts as present whenever it is non-empty.
     */
    public static final class BatchInfo extends GeneratedMessageLite implements BatchInfoOrBuilder {
        /**
         * Shared empty instance. Its bitField is never assigned and stays 0, so every has* call on
         * it returns false. Builders' mergeFrom recognise it by identity and return at once.
         */
        private static final BatchInfo defaultInstance = new BatchInfo();
        /**
         * Presence mask: value 1 for count, 2 for data, 4 for flag. Only the builder's
         * buildPartial assigns it, so a message's mask, like its other fields, is fixed once
         * built.
         */
        private int bitField;
        private int count;
        private ByteString data;
        private boolean flag;
        /**
         * List handed over by the builder, either frozen with unmodifiableList or a shared
         * immutable list. The message only reads it.
         */
        private List<Long> ids;
        /**
         * -1 means not yet checked and 1 means checked and valid. This private field is written
         * only in this class, which never stores any other value.
         */
        private int memoizedIsInitialized;
        /**
         * Holds -1 until getSerializedSize first runs, then the cached byte count. Caching is
         * sound because no field changes after buildPartial has filled the message.
         */
        private int memoizedSerializedSize;

        /**
         * Used only to create defaultInstance. The static block below fills its fields afterwards,
         * because the field initializer above runs first in textual order.
         */
        private BatchInfo() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * The base constructor receives the builder, but field values are not copied here.
         * buildPartial assigns them right after construction.
         */
        private BatchInfo(BatchInfoBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Runs after defaultInstance exists and gives it zero, empty and false values, so
            // getData and the ids list on the default never return null.
            defaultInstance.count = 0;
            defaultInstance.data = ByteString.EMPTY;
            defaultInstance.flag = false;
            defaultInstance.ids = Collections.emptyList();
        }

        public static BatchInfo getDefaultInstance() {
            return defaultInstance;
        }

        public BatchInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence test on bit 1. It is true once count was set or parsed, even when the value is
         * 0. For an unset field getCount returns 0 all the same.
         */
        public boolean hasCount() {
            return (this.bitField & 1) == 1;
        }

        public int getCount() {
            return this.count;
        }

        public boolean hasData() {
            return (this.bitField & 2) == 2;
        }

        public ByteString getData() {
            return this.data;
        }

        public boolean hasFlag() {
            return (this.bitField & 4) == 4;
        }

        public boolean getFlag() {
            return this.flag;
        }

        /**
         * No field is required. The first call therefore records 1 and returns true, and later
         * calls take the second branch. The false branch would need a stored value other than -1
         * or 1.
         */
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * getSerializedSize runs first so the size cache is filled before any bytes go out. Each
         * optional field is written only when its bit is set. Each id is then written with its own
         * tag (unpacked), in list order.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeUInt32(1, this.count);
            }
            if ((this.bitField & 2) == 2) {
                output.writeBytes(2, this.data);
            }
            if ((this.bitField & 4) == 4) {
                output.writeBool(3, this.flag);
            }
            // An empty list writes nothing, so an empty ids list and a message that never had ids
            // encode identically.
            for (int i = 0; i < this.ids.size(); i++) {
                output.writeUInt64(4, this.ids.get(i).longValue());
            }
        }

        /**
         * Sums tag bytes plus value bytes for each present field, then caches the total. Example:
         * count 5, data of 3 bytes, flag true and ids [5, 300] give (1+1) + (1+1+3) + (1+1) +
         * (1+2) + 2 tag bytes = 14.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                // size is still 0 here, so assigning gives the same result as adding.
                size = 0 + CodedOutputStream.computeUInt32Size(1, this.count);
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.data);
            }
            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.computeBoolSize(3, this.flag);
            }
            // Element values are measured without tags first; the tags are added in one step
            // below.
            int dataSize = 0;
            for (int i = 0; i < this.ids.size(); i++) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.ids.get(i).longValue());
            }
            // Each id costs exactly one tag byte, because field 4 with varint wire type encodes as
            // the single byte 32. An empty list adds nothing.
            size = (size + dataSize) + (this.ids.size() * 1);
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Hands Java serialization to the base class's writeReplace. Whatever object that returns
         * is what gets written in place of this message.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each call returns a fresh builder with empty defaults. Builders are never shared between
         * calls.
         */
        public static BatchInfoBuilder newBuilder() {
            return new BatchInfoBuilder();
        }

        public BatchInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields whose presence bit is set in prototype. Passing the default
         * instance yields an empty builder, because mergeFrom returns early on it.
         */
        public static BatchInfoBuilder newBuilderFrom(BatchInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Edits start from a copy and the message stays as it is. Its ids list is adopted by
         * reference and copied only when the builder first adds to it.
         */
        public BatchInfoBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Mutable counterpart of BatchInfo. Its bitField uses 1, 2 and 4 for presence, as the
         * message does, plus 8, which means ids is a private ArrayList this builder may change in
         * place. Without bit 8 the list may be shared with a built message and must be copied
         * before any add.
         */
        public static final class BatchInfoBuilder extends Builder<BatchInfo, BatchInfoBuilder> implements BatchInfoOrBuilder {
            private int bitField;
            private int count;
            private ByteString data;
            private boolean flag;
            private List<Long> ids;

            /**
             * Starts data and ids at shared empty constants so getters and size checks never see
             * null. count and flag keep Java's zero and false defaults.
             */
            private BatchInfoBuilder() {
                this.data = ByteString.EMPTY;
                this.ids = Collections.emptyList();
            }

            /**
             * Resets each field and clears its bit. -2, -3, -5 and -9 are the complements of 1, 2,
             * 4 and 8, so each AND drops exactly one bit. Dropping bit 8 matters because ids now
             * points at the immutable empty list.
             */
            public BatchInfoBuilder clear() {
                super.clear();
                this.count = 0;
                this.bitField &= -2;
                this.data = ByteString.EMPTY;
                this.bitField &= -3;
                this.flag = false;
                this.bitField &= -5;
                this.ids = Collections.emptyList();
                this.bitField &= -9;
                return this;
            }

            /**
             * Copies through a built snapshot. buildPartial freezes this builder's list, so
             * afterwards both builders share an unmodifiable ids list and each copies it on its
             * next add.
             */
            public BatchInfoBuilder clone() {
                return new BatchInfoBuilder().mergeFrom(buildPartial());
            }

            public BatchInfo getDefaultInstanceForType() {
                return BatchInfo.getDefaultInstance();
            }

            /**
             * The result's isInitialized is true on its first call, so the exception path is not
             * reached for this type and the result equals buildPartial's.
             */
            public BatchInfo build() {
                BatchInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies every value whether or not it is present, but transfers only bits 1, 2 and 4.
             * Bit 8 belongs to the builder alone and never reaches the message.
             */
            public BatchInfo buildPartial() {
                BatchInfo result = new BatchInfo(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                // Bits are tested one at a time and rebuilt in a fresh mask, so the builder-only
                // bit 8 cannot leak into the message.
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.count = this.count;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.data = this.data;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }
                result.flag = this.flag;
                // Freezes the list and clears bit 8 so the message and this builder can share it.
                // A later add on this builder copies the list first instead of changing the
                // message's data.
                if ((this.bitField & 8) == 8) {
                    this.ids = Collections.unmodifiableList(this.ids);
                    this.bitField &= -9;
                }
                result.ids = this.ids;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Overwrites each scalar that other has set and appends other's ids after this
             * builder's. Example: builder ids [1] merged with other ids [2, 3] gives [1, 2, 3]. A
             * field unset in other leaves this builder's value untouched.
             */
            public BatchInfoBuilder mergeFrom(BatchInfo other) {
                // Identity check only. An equal but distinct empty message still walks the field
                // checks below, with the same outcome.
                if (other == BatchInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                if (other.hasData()) {
                    setData(other.getData());
                }
                if (other.hasFlag()) {
                    setFlag(other.getFlag());
                }
                // An empty ids list in other contributes nothing, so this builder's list and bit 8
                // stay as they were.
                if (!other.ids.isEmpty()) {
                    // When this builder holds no ids, it adopts other's immutable list by
                    // reference and clears bit 8 to avoid a copy. The next add goes through
                    // ensureIdsIsMutable, which copies it.
                    if (this.ids.isEmpty()) {
                        this.ids = other.ids;
                        this.bitField &= -9;
                    } else {
                        ensureIdsIsMutable();
                        this.ids.addAll(other.ids);
                    }
                }
                return this;
            }

            /**
             * No field is required, so a builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until readTag returns 0 at end of input. A tag is the field number times
             * 8 plus the wire type: 8, 18 and 24 are fields 1 to 3, 32 is one unpacked id and 34 a
             * packed run of ids. A scalar seen twice keeps the later value, ids accumulate, and
             * unknown tags are skipped.
             */
            public BatchInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.count = input.readUInt32();
                            break;
                        case 18:
                            this.bitField |= 2;
                            this.data = input.readBytes();
                            break;
                        case 24:
                            this.bitField |= 4;
                            this.flag = input.readBool();
                            break;
                        case 32:
                            ensureIdsIsMutable();
                            this.ids.add(Long.valueOf(input.readUInt64()));
                            break;
                        // Packed form: a byte length, then varints until that many bytes are used.
                        // Example: length 3 followed by bytes 05 AC 02 appends 5 and then 300.
                        case 34:
                            // pushLimit returns the enclosing limit so popLimit can restore it.
                            // While it is in force, the inner loop cannot read into the next
                            // field.
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                ensureIdsIsMutable();
                                this.ids.add(Long.valueOf(input.readUInt64()));
                            }
                            input.popLimit(length);
                            break;
                        default:
                            // parseUnknownField skips the field's bytes. A false result signals an
                            // end-group tag, which ends this message.
                            if (!parseUnknownField(input, extensionRegistryLite, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Sets bit 1 even for 0, so an explicit zero is still written by writeTo, unlike a
             * count that was never set.
             */
            public BatchInfoBuilder setCount(int value) {
                this.bitField |= 1;
                this.count = value;
                return this;
            }

            /**
             * Rejects null before touching bit 2, so a failed call leaves the builder unchanged.
             */
            public BatchInfoBuilder setData(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 2;
                this.data = value;
                return this;
            }

            public BatchInfoBuilder setFlag(boolean value) {
                this.bitField |= 4;
                this.flag = value;
                return this;
            }

            /**
             * Copy-on-write step. It copies the current list into a new ArrayList once and sets
             * bit 8, after which adds go straight into it. Every add path calls this first,
             * because the held list may be the immutable empty list or a list shared with a built
             * message.
             */
            private void ensureIdsIsMutable() {
                if ((this.bitField & 8) != 8) {
                    this.ids = new ArrayList(this.ids);
                    this.bitField |= 8;
                }
            }

            /**
             * Makes the list mutable once, then appends every value in iteration order. Values
             * already present are kept, so duplicates accumulate.
             */
            public BatchInfoBuilder addAllIds(Iterable<? extends Long> values) {
                ensureIdsIsMutable();
                Builder.addAll(values, this.ids);
                return this;
            }
        }
    }

    /**
     * Marker interface shared by BatchInfo and its builder. It declares nothing beyond what
     * MessageLiteOrBuilder provides.
     */
    public interface BatchInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Two optional fields: an unsigned 64-bit limit (field 1, bit 1) and an unsigned 32-bit level
     * (field 2, bit 2). With no repeated field, builder and message use the same bit layout.
     */
    public static final class QuotaInfo extends GeneratedMessageLite implements QuotaInfoOrBuilder {
        private static final QuotaInfo defaultInstance = new QuotaInfo();
        private int bitField;
        private long limit;
        /**
         * Held as a Java int but written with writeUInt32. A negative value is therefore encoded
         * as its unsigned 32-bit pattern, which takes five varint bytes.
         */
        private int level;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        private QuotaInfo() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private QuotaInfo(QuotaInfoBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Gives the default instance zero values. Its bitField stays 0, so hasLimit and
            // hasLevel report false.
            defaultInstance.limit = 0;
            defaultInstance.level = 0;
        }

        public static QuotaInfo getDefaultInstance() {
            return defaultInstance;
        }

        public QuotaInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasLimit() {
            return (this.bitField & 1) == 1;
        }

        public long getLimit() {
            return this.limit;
        }

        public boolean hasLevel() {
            return (this.bitField & 2) == 2;
        }

        public int getLevel() {
            return this.level;
        }

        /**
         * The first call memoizes 1 and returns true. No field is required, so later calls return
         * true from the cached value.
         */
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes field 1, then field 2, each only when its bit is set. getSerializedSize is called
         * first only to fill the cache.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.limit);
            }
            if ((this.bitField & 2) == 2) {
                output.writeUInt32(2, this.level);
            }
        }

        /**
         * Example: limit 1000 and level 2 cost (1 tag + 2 value bytes) + (1 + 1) = 5 bytes. The
         * total is stored, so later calls and writeTo skip the arithmetic.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.limit);
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeUInt32Size(2, this.level);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static QuotaInfoBuilder newBuilder() {
            return new QuotaInfoBuilder();
        }

        public QuotaInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        public static QuotaInfoBuilder newBuilderFrom(QuotaInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public QuotaInfoBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builds QuotaInfo with the same bit layout, 1 for limit and 2 for level. With no list
         * there is no copy-on-write bit.
         */
        public static final class QuotaInfoBuilder extends Builder<QuotaInfo, QuotaInfoBuilder> implements QuotaInfoOrBuilder {
            private int bitField;
            private long limit;
            private int level;

            private QuotaInfoBuilder() {
            }

            /**
             * -2 and -3 are the complements of 1 and 2, each dropping one presence bit along with
             * the reset value.
             */
            public QuotaInfoBuilder clear() {
                super.clear();
                this.limit = 0;
                this.bitField &= -2;
                this.level = 0;
                this.bitField &= -3;
                return this;
            }

            /**
             * Round-trips through a built message. Both fields are primitives, so nothing is
             * shared afterwards.
             */
            public QuotaInfoBuilder clone() {
                return new QuotaInfoBuilder().mergeFrom(buildPartial());
            }

            public QuotaInfo getDefaultInstanceForType() {
                return QuotaInfo.getDefaultInstance();
            }

            public QuotaInfo build() {
                QuotaInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies both values unconditionally but carries over only the presence bits. An unset
             * field therefore reads as 0 while its has* method still reports false.
             */
            public QuotaInfo buildPartial() {
                QuotaInfo result = new QuotaInfo(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.limit = this.limit;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.level = this.level;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Fields set in other overwrite this builder's and unset ones leave it alone. Example:
             * a builder holding level 3, merged with a message holding only limit 9, ends with
             * limit 9 and level 3.
             */
            public QuotaInfoBuilder mergeFrom(QuotaInfo other) {
                if (other == QuotaInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasLimit()) {
                    setLimit(other.getLimit());
                }
                if (other.hasLevel()) {
                    setLevel(other.getLevel());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 is field 1 as a varint (limit) and 16 is field 2 as a varint (level). A field
             * that appears twice keeps the later value.
             */
            public QuotaInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.limit = input.readUInt64();
                            break;
                        case 16:
                            this.bitField |= 2;
                            this.level = input.readUInt32();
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
             * Any long is accepted. writeUInt64 treats a negative value as a large unsigned
             * number, ten bytes on the wire.
             */
            public QuotaInfoBuilder setLimit(long value) {
                this.bitField |= 1;
                this.limit = value;
                return this;
            }

            /**
             * Sets bit 2 even for 0, so a zero level is still written.
             */
            public QuotaInfoBuilder setLevel(int value) {
                this.bitField |= 2;
                this.level = value;
                return this;
            }
        }
    }

    /**
     * Marker interface for QuotaInfo and its builder, with no members of its own.
     */
    public interface QuotaInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Wrapper holding a repeated list of MessageBody messages as field 1. With no optional fields,
     * the message carries no presence mask.
     */
    public static final class MessageBodyList extends GeneratedMessageLite implements MessageBodyListOrBuilder {
        private static final MessageBodyList defaultInstance = new MessageBodyList();
        /**
         * Every path that fills this list leaves it immutable: the shared empty list, a list
         * frozen by buildPartial, or one adopted from another message.
         */
        private List<MessageBody> messages;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        private MessageBodyList() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private MessageBodyList(MessageBodyListBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Starts the default with the immutable empty list, so getMessagesList never returns
            // null.
            defaultInstance.messages = Collections.emptyList();
        }

        public static MessageBodyList getDefaultInstance() {
            return defaultInstance;
        }

        public MessageBodyList getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns the held list itself. Because it is immutable, an add on it throws
         * UnsupportedOperationException, and edits must go through a builder.
         */
        public List<MessageBody> getMessagesList() {
            return this.messages;
        }

        /**
         * Memoizes 1 on the first call. The nested bodies are not inspected, and no field is
         * required.
         */
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes each body as a length-delimited field 1 in list order. writeMessage asks each
         * child for its size to write the length prefix, which fills the child's own cache.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.messages.size(); i++) {
                output.writeMessage(1, this.messages.get(i));
            }
        }

        /**
         * For each element: 1 tag byte, a varint of the child's size, then the child's bytes.
         * Example: two bodies of 5 and 130 bytes give (1+1+5) + (1+2+130) = 140.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.messages.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.messages.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Constructs the builder directly; this type has no static newBuilder.
         */
        public MessageBodyListBuilder newBuilderForType() {
            return new MessageBodyListBuilder();
        }

        /**
         * The new builder adopts this message's list by reference and copies it only on its first
         * add.
         */
        public MessageBodyListBuilder toBuilder() {
            return new MessageBodyListBuilder().mergeFrom(this);
        }

        /**
         * Bit 1 of bitField means messages is a private ArrayList this builder may change. With no
         * scalar fields, no other bit is used.
         */
        public static final class MessageBodyListBuilder extends Builder<MessageBodyList, MessageBodyListBuilder> implements MessageBodyListOrBuilder {
            private int bitField;
            private List<MessageBody> messages;

            /**
             * Starts with the immutable empty list and bit 1 clear, so the first add copies it
             * into an ArrayList.
             */
            private MessageBodyListBuilder() {
                this.messages = Collections.emptyList();
            }

            /**
             * Resets to the shared empty list and drops bit 1, so a later add copies instead of
             * writing into the immutable constant.
             */
            public MessageBodyListBuilder clear() {
                super.clear();
                this.messages = Collections.emptyList();
                this.bitField &= -2;
                return this;
            }

            /**
             * buildPartial freezes this builder's list, so the clone and this builder share it
             * until either adds.
             */
            public MessageBodyListBuilder clone() {
                return new MessageBodyListBuilder().mergeFrom(buildPartial());
            }

            public MessageBodyList getDefaultInstanceForType() {
                return MessageBodyList.getDefaultInstance();
            }

            /**
             * The result's first isInitialized returns true, so this returns what buildPartial
             * built.
             */
            public MessageBodyList build() {
                MessageBodyList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            // Like build(), but reports a missing field as a parse error.
            private MessageBodyList buildChecked() throws InvalidProtocolBufferException {
                MessageBodyList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Freezes the list before handing it over. The builder keeps the frozen list and
             * copies it on its next add, so the built message never sees later changes.
             */
            public MessageBodyList buildPartial() {
                MessageBodyList result = new MessageBodyList(this);
                if ((this.bitField & 1) == 1) {
                    this.messages = Collections.unmodifiableList(this.messages);
                    this.bitField &= -2;
                }
                result.messages = this.messages;
                return result;
            }

            /**
             * Appends other's bodies after this builder's. Example: bodies [a] merged with [b, c]
             * gives [a, b, c]. An empty builder simply adopts other's list by reference.
             */
            public MessageBodyListBuilder mergeFrom(MessageBodyList other) {
                if (other == MessageBodyList.getDefaultInstance()) {
                    return this;
                }
                if (!other.messages.isEmpty()) {
                    if (this.messages.isEmpty()) {
                        this.messages = other.messages;
                        this.bitField &= -2;
                    } else {
                        ensureMessagesIsMutable();
                        this.messages.addAll(other.messages);
                    }
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 10 is field 1, length-delimited. Each occurrence is parsed into a fresh
             * MessageBody and appended, so bodies keep their wire order and repeats accumulate.
             */
            public MessageBodyListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            // A new sub-builder per element keeps elements independent.
                            // readMessage reads the length prefix and confines the sub-parse to
                            // that many bytes.
                            MessageBody.MessageBodyBuilder subBuilder = MessageBody.newBuilder();
                            input.readMessage(subBuilder, extensionRegistryLite);
                            // buildPartial skips the initialization check. MessageBody has no
                            // required fields, so the result matches what build would return.
                            MessageBody message = subBuilder.buildPartial();
                            ensureMessagesIsMutable();
                            this.messages.add(message);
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
             * Copies once per freeze. After this, bit 1 stays set until buildPartial or clear
             * drops it.
             */
            private void ensureMessagesIsMutable() {
                if ((this.bitField & 1) != 1) {
                    this.messages = new ArrayList(this.messages);
                    this.bitField |= 1;
                }
            }
        }

        /**
         * Runs the inherited byte-array mergeFrom, which drives the tag loop above over the whole
         * array, then buildChecked. Malformed bytes surface as InvalidProtocolBufferException. An
         * empty array yields a list with no bodies.
         */
        public static MessageBodyList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return new MessageBodyListBuilder().mergeFrom(data).buildChecked();
        }
    }

    /**
     * Marker interface for MessageBodyList and its builder.
     */
    public interface MessageBodyListOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Two optional unsigned 64-bit values, start (field 1, bit 1) and end (field 2, bit 2). The
     * code places no constraint between them; start may exceed end.
     */
    public static final class RangeInfo extends GeneratedMessageLite implements RangeInfoOrBuilder {
        private static final RangeInfo defaultInstance = new RangeInfo();
        private int bitField;
        private long end;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long start;

        private RangeInfo() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private RangeInfo(RangeInfoBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Zero start and end on the default, with both presence bits clear.
            defaultInstance.start = 0;
            defaultInstance.end = 0;
        }

        public static RangeInfo getDefaultInstance() {
            return defaultInstance;
        }

        public RangeInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * True only when start was set or parsed. A start of 0 with this false means the field was
         * absent.
         */
        public boolean hasStart() {
            return (this.bitField & 1) == 1;
        }

        public long getStart() {
            return this.start;
        }

        public boolean hasEnd() {
            return (this.bitField & 2) == 2;
        }

        public long getEnd() {
            return this.end;
        }

        /**
         * Memoizes 1 on the first call. With no required field the answer is true every time.
         */
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes field 1, then field 2, each as a tag byte plus an unsigned varint and only when
         * its bit is set.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.start);
            }
            if ((this.bitField & 2) == 2) {
                output.writeUInt64(2, this.end);
            }
        }

        /**
         * Example: start 1 and end 200 give (1+1) + (1+2) = 5 bytes. A range with neither value
         * set encodes to zero bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.start);
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeUInt64Size(2, this.end);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RangeInfoBuilder newBuilder() {
            return new RangeInfoBuilder();
        }

        public RangeInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        public static RangeInfoBuilder newBuilderFrom(RangeInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RangeInfoBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Same two presence bits as RangeInfo. With no list there is no builder-only bit.
         */
        public static final class RangeInfoBuilder extends Builder<RangeInfo, RangeInfoBuilder> implements RangeInfoOrBuilder {
            private int bitField;
            private long end;
            private long start;

            private RangeInfoBuilder() {
            }

            /**
             * Zeroes both values and clears bits 1 and 2 through their complements -2 and -3.
             */
            public RangeInfoBuilder clear() {
                super.clear();
                this.start = 0;
                this.bitField &= -2;
                this.end = 0;
                this.bitField &= -3;
                return this;
            }

            public RangeInfoBuilder clone() {
                return new RangeInfoBuilder().mergeFrom(buildPartial());
            }

            public RangeInfo getDefaultInstanceForType() {
                return RangeInfo.getDefaultInstance();
            }

            public RangeInfo build() {
                RangeInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Values are copied whether set or not. Only the bits decide what writeTo emits and
             * what the has* methods report.
             */
            public RangeInfo buildPartial() {
                RangeInfo result = new RangeInfo(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.start = this.start;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.end = this.end;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Example: a builder with start 10, merged with a message holding only end 20, ends
             * with start 10 and end 20.
             */
            public RangeInfoBuilder mergeFrom(RangeInfo other) {
                if (other == RangeInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasStart()) {
                    setStart(other.getStart());
                }
                if (other.hasEnd()) {
                    setEnd(other.getEnd());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * 8 carries start and 16 carries end, both varints. A repeated tag overwrites the
             * earlier value, and other tags are skipped.
             */
            public RangeInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.start = input.readUInt64();
                            break;
                        case 16:
                            this.bitField |= 2;
                            this.end = input.readUInt64();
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
             * Marks start present even when 0, so the zero still goes on the wire.
             */
            public RangeInfoBuilder setStart(long value) {
                this.bitField |= 1;
                this.start = value;
                return this;
            }

            /**
             * Sets bit 2 alongside the value; any long is accepted.
             */
            public RangeInfoBuilder setEnd(long value) {
                this.bitField |= 2;
                this.end = value;
                return this;
            }
        }
    }

    /**
     * Marker interface for RangeInfo and its builder.
     */
    public interface RangeInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * An optional latest id (field 1, unsigned 64-bit, bit 1) plus a repeated list of unsigned
     * 64-bit ids (field 2). The list is written unpacked but parsed in both unpacked and packed
     * form.
     */
    public static final class IdList extends GeneratedMessageLite implements IdListOrBuilder {
        private static final IdList defaultInstance = new IdList();
        private int bitField;
        /**
         * Immutable list from the builder. An empty list means no ids were present.
         */
        private List<Long> ids;
        private long latestId;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        private IdList() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private IdList(IdListBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default has latestId 0 with its bit clear, and the immutable empty list.
            defaultInstance.latestId = 0;
            defaultInstance.ids = Collections.emptyList();
        }

        public static IdList getDefaultInstance() {
            return defaultInstance;
        }

        public IdList getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasLatestId() {
            return (this.bitField & 1) == 1;
        }

        public long getLatestId() {
            return this.latestId;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes latestId first, then one tag-plus-varint per id in list order.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.latestId);
            }
            for (int i = 0; i < this.ids.size(); i++) {
                output.writeUInt64(2, this.ids.get(i).longValue());
            }
        }

        /**
         * Example: latestId 7 and ids [1, 2, 128] give (1+1) + (1+1+2) + 3 tag bytes = 9.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.latestId);
            }
            int dataSize = 0;
            for (int i = 0; i < this.ids.size(); i++) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.ids.get(i).longValue());
            }
            // Field 2 with varint wire type has the one-byte tag 16, so each element adds exactly
            // one tag byte.
            size = (size + dataSize) + (this.ids.size() * 1);
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Fresh builder holding the immutable empty list and no presence bits.
         */
        public static IdListBuilder newBuilder() {
            return new IdListBuilder();
        }

        public IdListBuilder newBuilderForType() {
            return newBuilder();
        }

        public static IdListBuilder newBuilderFrom(IdList prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The builder starts from this message's values and shares its ids list until it first
         * adds.
         */
        public IdListBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Bit 1 is latestId presence and bit 2 marks ids as a private mutable ArrayList. The
         * message has no bit for ids, so bit 2 is never copied into it.
         */
        public static final class IdListBuilder extends Builder<IdList, IdListBuilder> implements IdListOrBuilder {
            private int bitField;
            private List<Long> ids;
            private long latestId;

            /**
             * Starts ids at the shared empty list; latestId keeps its zero default.
             */
            private IdListBuilder() {
                this.ids = Collections.emptyList();
            }

            /**
             * -2 drops latestId presence. -3 drops the mutable-list flag, since ids now points at
             * the shared empty list again.
             */
            public IdListBuilder clear() {
                super.clear();
                this.latestId = 0;
                this.bitField &= -2;
                this.ids = Collections.emptyList();
                this.bitField &= -3;
                return this;
            }

            /**
             * After this call both builders hold the same frozen list, and each copies it on its
             * next add.
             */
            public IdListBuilder clone() {
                return new IdListBuilder().mergeFrom(buildPartial());
            }

            public IdList getDefaultInstanceForType() {
                return IdList.getDefaultInstance();
            }

            public IdList build() {
                IdList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Carries only bit 1 into the message. A mutable list is frozen and bit 2 cleared, so
             * both sides share it and the builder copies before its next change.
             */
            public IdList buildPartial() {
                IdList result = new IdList(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.latestId = this.latestId;
                if ((this.bitField & 2) == 2) {
                    this.ids = Collections.unmodifiableList(this.ids);
                    this.bitField &= -3;
                }
                result.ids = this.ids;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * latestId follows last-wins, while ids concatenate with the builder's first. Example:
             * ids [4] merged with [5] gives [4, 5].
             */
            public IdListBuilder mergeFrom(IdList other) {
                if (other == IdList.getDefaultInstance()) {
                    return this;
                }
                if (other.hasLatestId()) {
                    setLatestId(other.getLatestId());
                }
                if (!other.ids.isEmpty()) {
                    if (this.ids.isEmpty()) {
                        this.ids = other.ids;
                        this.bitField &= -3;
                    } else {
                        ensureIdsIsMutable();
                        this.ids.addAll(other.ids);
                    }
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * 8 is latestId, 16 a single unpacked id, and 18 a length-prefixed packed block of
             * ids. A stream may mix both encodings, and all ids append in order.
             */
            public IdListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.latestId = input.readUInt64();
                            break;
                        case 16:
                            ensureIdsIsMutable();
                            this.ids.add(Long.valueOf(input.readUInt64()));
                            break;
                        case 18:
                            // The block's byte length becomes a temporary limit. Each readUInt64
                            // consumes one varint until no bytes remain, and then the outer limit
                            // comes back.
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                ensureIdsIsMutable();
                                this.ids.add(Long.valueOf(input.readUInt64()));
                            }
                            input.popLimit(length);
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
             * Marks latestId present, including for 0, so it is written.
             */
            public IdListBuilder setLatestId(long value) {
                this.bitField |= 1;
                this.latestId = value;
                return this;
            }

            /**
             * Copies the shared list into a new ArrayList the first time and sets bit 2. Later
             * adds skip the copy until buildPartial or clear drops the bit.
             */
            private void ensureIdsIsMutable() {
                if ((this.bitField & 2) != 2) {
                    this.ids = new ArrayList(this.ids);
                    this.bitField |= 2;
                }
            }

            /**
             * Appends all values after one mutability check. Ids already in the list stay, so
             * duplicates accumulate.
             */
            public IdListBuilder addAllIds(Iterable<? extends Long> values) {
                ensureIdsIsMutable();
                Builder.addAll(values, this.ids);
                return this;
            }
        }
    }

    /**
     * Marker interface for IdList and its builder.
     */
    public interface IdListOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * An optional unsigned 64-bit value at field 1 (bit 1) and a repeated list of unsigned 64-bit
     * values at field 2, written unpacked. The wire layout matches IdList.
     */
    public static final class LongList extends GeneratedMessageLite implements LongListOrBuilder {
        private static final LongList defaultInstance = new LongList();
        private int bitField;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        /**
         * The single optional number; values below is the repeated list, which has no presence
         * bit.
         */
        private long value;
        private List<Long> values;

        private LongList() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private LongList(LongListBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default value 0 with its bit clear, and an immutable empty values list.
            defaultInstance.value = 0;
            defaultInstance.values = Collections.emptyList();
        }

        public static LongList getDefaultInstance() {
            return defaultInstance;
        }

        public LongList getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * True once value was set or parsed, even for 0.
         */
        public boolean hasValue() {
            return (this.bitField & 1) == 1;
        }

        public long getValue() {
            return this.value;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes value if present, then each list entry with its own field-2 tag.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.value);
            }
            for (int i = 0; i < this.values.size(); i++) {
                output.writeUInt64(2, this.values.get(i).longValue());
            }
        }

        /**
         * Example: value unset and values [300] give 0 + 2 value bytes + 1 tag byte = 3.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.value);
            }
            int dataSize = 0;
            for (int i = 0; i < this.values.size(); i++) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.values.get(i).longValue());
            }
            // One tag byte per element, because field 2's varint tag is 16.
            size = (size + dataSize) + (this.values.size() * 1);
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static LongListBuilder newBuilder() {
            return new LongListBuilder();
        }

        public LongListBuilder newBuilderForType() {
            return newBuilder();
        }

        public static LongListBuilder newBuilderFrom(LongList prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public LongListBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Bit 1 is presence of value and bit 2 marks values as a private ArrayList; only bit 1
         * reaches the message.
         */
        public static final class LongListBuilder extends Builder<LongList, LongListBuilder> implements LongListOrBuilder {
            private int bitField;
            private long value;
            private List<Long> values;

            private LongListBuilder() {
                this.values = Collections.emptyList();
            }

            /**
             * Clears bit 1 with -2 and the list flag with -3 after resetting both fields.
             */
            public LongListBuilder clear() {
                super.clear();
                this.value = 0;
                this.bitField &= -2;
                this.values = Collections.emptyList();
                this.bitField &= -3;
                return this;
            }

            /**
             * Shares the frozen list between the two builders until either adds.
             */
            public LongListBuilder clone() {
                return new LongListBuilder().mergeFrom(buildPartial());
            }

            public LongList getDefaultInstanceForType() {
                return LongList.getDefaultInstance();
            }

            public LongList build() {
                LongList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Freezes a mutable list before sharing it with the result, so later builder edits
             * copy first.
             */
            public LongList buildPartial() {
                LongList result = new LongList(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.value = this.value;
                if ((this.bitField & 2) == 2) {
                    this.values = Collections.unmodifiableList(this.values);
                    this.bitField &= -3;
                }
                result.values = this.values;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * value follows last-wins and values concatenate. Example: [1, 2] merged with [2]
             * gives [1, 2, 2].
             */
            public LongListBuilder mergeFrom(LongList other) {
                if (other == LongList.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                if (!other.values.isEmpty()) {
                    if (this.values.isEmpty()) {
                        this.values = other.values;
                        this.bitField &= -3;
                    } else {
                        ensureValuesIsMutable();
                        this.values.addAll(other.values);
                    }
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Accepts both encodings of field 2: tag 16 for a single value and 18 for a packed
             * block. All values append in wire order.
             */
            public LongListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.value = input.readUInt64();
                            break;
                        case 16:
                            ensureValuesIsMutable();
                            this.values.add(Long.valueOf(input.readUInt64()));
                            break;
                        case 18:
                            // Limits reading to the packed block so its varints cannot run into
                            // the next field; popLimit restores the outer bound.
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                ensureValuesIsMutable();
                                this.values.add(Long.valueOf(input.readUInt64()));
                            }
                            input.popLimit(length);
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
             * Marks value present even when 0, so the zero is written explicitly.
             */
            public LongListBuilder setValue(long value) {
                this.bitField |= 1;
                this.value = value;
                return this;
            }

            /**
             * Same copy-on-write rule as the other lists here: copy once, set bit 2, and add in
             * place afterwards.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField & 2) != 2) {
                    this.values = new ArrayList(this.values);
                    this.bitField |= 2;
                }
            }

            /**
             * Makes the list mutable once, then appends in iteration order.
             */
            public LongListBuilder addAllValues(Iterable<? extends Long> values) {
                ensureValuesIsMutable();
                Builder.addAll(values, this.values);
                return this;
            }
        }
    }

    /**
     * Marker interface for LongList and its builder.
     */
    public interface LongListOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * A single optional unsigned 64-bit time at field 1, with presence bit 1.
     */
    public static final class TimeInfo extends GeneratedMessageLite implements TimeInfoOrBuilder {
        private static final TimeInfo defaultInstance = new TimeInfo();
        private int bitField;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long time;

        private TimeInfo() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private TimeInfo(TimeInfoBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default time is 0 and hasTime on it is false.
            defaultInstance.time = 0;
        }

        public static TimeInfo getDefaultInstance() {
            return defaultInstance;
        }

        public TimeInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasTime() {
            return (this.bitField & 1) == 1;
        }

        public long getTime() {
            return this.time;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes nothing when time is unset, so an unset TimeInfo encodes to zero bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.time);
            }
        }

        /**
         * Example: time 0 but set gives 1 tag + 1 value = 2 bytes. An unset time gives 0.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.time);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static TimeInfoBuilder newBuilder() {
            return new TimeInfoBuilder();
        }

        public TimeInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        public static TimeInfoBuilder newBuilderFrom(TimeInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public TimeInfoBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder with one presence bit and one primitive field.
         */
        public static final class TimeInfoBuilder extends Builder<TimeInfo, TimeInfoBuilder> implements TimeInfoOrBuilder {
            private int bitField;
            private long time;

            private TimeInfoBuilder() {
            }

            /**
             * Zeroes time and drops bit 1 via its complement -2.
             */
            public TimeInfoBuilder clear() {
                super.clear();
                this.time = 0;
                this.bitField &= -2;
                return this;
            }

            public TimeInfoBuilder clone() {
                return new TimeInfoBuilder().mergeFrom(buildPartial());
            }

            public TimeInfo getDefaultInstanceForType() {
                return TimeInfo.getDefaultInstance();
            }

            public TimeInfo build() {
                TimeInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Only bit 1 is transferred; the value is copied either way.
             */
            public TimeInfo buildPartial() {
                TimeInfo result = new TimeInfo(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.time = this.time;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * A set time in other replaces this builder's; an unset one leaves it.
             */
            public TimeInfoBuilder mergeFrom(TimeInfo other) {
                if (other == TimeInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 is time as an unsigned varint. Every other tag is skipped, and a second time
             * tag overwrites the first.
             */
            public TimeInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.time = input.readUInt64();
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
             * Negative longs are accepted and encode as ten-byte unsigned varints.
             */
            public TimeInfoBuilder setTime(long value) {
                this.bitField |= 1;
                this.time = value;
                return this;
            }
        }
    }

    /**
     * Marker interface for TimeInfo and its builder.
     */
    public interface TimeInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * An optional unsigned 64-bit count (field 1, bit 1), an optional boolean flag (field 2, bit
     * 2) and repeated unsigned 64-bit ids (field 3).
     */
    public static final class FlagInfo extends GeneratedMessageLite implements FlagInfoOrBuilder {
        private static final FlagInfo defaultInstance = new FlagInfo();
        private int bitField;
        private long count;
        private boolean flag;
        /**
         * Immutable list from the builder, present when non-empty.
         */
        private List<Long> ids;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        private FlagInfo() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private FlagInfo(FlagInfoBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default: count 0, flag false, empty ids, no presence bits.
            defaultInstance.count = 0;
            defaultInstance.flag = false;
            defaultInstance.ids = Collections.emptyList();
        }

        public static FlagInfo getDefaultInstance() {
            return defaultInstance;
        }

        public FlagInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasCount() {
            return (this.bitField & 1) == 1;
        }

        public long getCount() {
            return this.count;
        }

        /**
         * Distinguishes an explicit false from an absent flag; getFlag returns false in both
         * cases.
         */
        public boolean hasFlag() {
            return (this.bitField & 2) == 2;
        }

        public boolean getFlag() {
            return this.flag;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes count, then flag, then each id with its own field-3 tag.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.count);
            }
            if ((this.bitField & 2) == 2) {
                output.writeBool(2, this.flag);
            }
            for (int i = 0; i < this.ids.size(); i++) {
                output.writeUInt64(3, this.ids.get(i).longValue());
            }
        }

        /**
         * Example: count 10, flag false but set, and ids [1] give (1+1) + (1+1) + (1+1) = 6 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.count);
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeBoolSize(2, this.flag);
            }
            int dataSize = 0;
            for (int i = 0; i < this.ids.size(); i++) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.ids.get(i).longValue());
            }
            // Field 3 with varint wire type has the one-byte tag 24, so each element costs one tag
            // byte.
            size = (size + dataSize) + (this.ids.size() * 1);
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static FlagInfoBuilder newBuilder() {
            return new FlagInfoBuilder();
        }

        public FlagInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        public static FlagInfoBuilder newBuilderFrom(FlagInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public FlagInfoBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Bits 1 and 2 are presence for count and flag; bit 4 marks ids as this builder's own
         * mutable list.
         */
        public static final class FlagInfoBuilder extends Builder<FlagInfo, FlagInfoBuilder> implements FlagInfoOrBuilder {
            private int bitField;
            private long count;
            private boolean flag;
            private List<Long> ids;

            /**
             * Starts ids at the shared empty list; count and flag keep Java defaults.
             */
            private FlagInfoBuilder() {
                this.ids = Collections.emptyList();
            }

            /**
             * -5 is the complement of 4, dropping the mutable-list flag as ids returns to the
             * shared empty list.
             */
            public FlagInfoBuilder clear() {
                super.clear();
                this.count = 0;
                this.bitField &= -2;
                this.flag = false;
                this.bitField &= -3;
                this.ids = Collections.emptyList();
                this.bitField &= -5;
                return this;
            }

            /**
             * Both builders end up sharing the list frozen by buildPartial.
             */
            public FlagInfoBuilder clone() {
                return new FlagInfoBuilder().mergeFrom(buildPartial());
            }

            public FlagInfo getDefaultInstanceForType() {
                return FlagInfo.getDefaultInstance();
            }

            public FlagInfo build() {
                FlagInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Transfers bits 1 and 2 only. Bit 4 triggers the freeze of ids and is then cleared on
             * the builder.
             */
            public FlagInfo buildPartial() {
                FlagInfo result = new FlagInfo(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.count = this.count;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.flag = this.flag;
                if ((this.bitField & 4) == 4) {
                    this.ids = Collections.unmodifiableList(this.ids);
                    this.bitField &= -5;
                }
                result.ids = this.ids;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * count and flag follow last-wins and ids concatenate, with the builder's first.
             */
            public FlagInfoBuilder mergeFrom(FlagInfo other) {
                if (other == FlagInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                if (other.hasFlag()) {
                    setFlag(other.getFlag());
                }
                if (!other.ids.isEmpty()) {
                    if (this.ids.isEmpty()) {
                        this.ids = other.ids;
                        this.bitField &= -5;
                    } else {
                        ensureIdsIsMutable();
                        this.ids.addAll(other.ids);
                    }
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * 8 sets count and 16 sets flag. 24 is one unpacked id and 26 a packed block of ids.
             */
            public FlagInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.count = input.readUInt64();
                            break;
                        case 16:
                            this.bitField |= 2;
                            // readBool yields true for any non-zero varint.
                            this.flag = input.readBool();
                            break;
                        case 24:
                            ensureIdsIsMutable();
                            this.ids.add(Long.valueOf(input.readUInt64()));
                            break;
                        case 26:
                            // Bounds the packed ids to the stated length and restores the outer
                            // limit afterwards.
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                ensureIdsIsMutable();
                                this.ids.add(Long.valueOf(input.readUInt64()));
                            }
                            input.popLimit(length);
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
             * Marks count present even when 0.
             */
            public FlagInfoBuilder setCount(long value) {
                this.bitField |= 1;
                this.count = value;
                return this;
            }

            /**
             * Marks flag present even when false, so false is written explicitly.
             */
            public FlagInfoBuilder setFlag(boolean value) {
                this.bitField |= 2;
                this.flag = value;
                return this;
            }

            /**
             * Copies the list once into an ArrayList and sets bit 4; later adds go in place.
             */
            private void ensureIdsIsMutable() {
                if ((this.bitField & 4) != 4) {
                    this.ids = new ArrayList(this.ids);
                    this.bitField |= 4;
                }
            }

            /**
             * Appends in iteration order after one mutability check; duplicates are kept.
             */
            public FlagInfoBuilder addAllIds(Iterable<? extends Long> values) {
                ensureIdsIsMutable();
                Builder.addAll(values, this.ids);
                return this;
            }
        }
    }

    /**
     * Marker interface for FlagInfo and its builder.
     */
    public interface FlagInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Pairs an unsigned 64-bit key (field 1, bit 1) with a byte-string value (field 2, bit 2).
     * Each instance holds one pair, and nothing here relates one pair to another.
     */
    public static final class KeyValue extends GeneratedMessageLite implements KeyValueOrBuilder {
        private static final KeyValue defaultInstance = new KeyValue();
        private int bitField;
        private long key;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        /**
         * Never null: the default and the builder start at the empty byte string, and setValue
         * rejects null.
         */
        private ByteString value;

        private KeyValue() {
            this.memoizedSerializedSize = -1;
            this.memoizedIsInitialized = -1;
        }

        private KeyValue(KeyValueBuilder builder) {
            super(builder);
            this.memoizedSerializedSize = -1;
            this.memoizedIsInitialized = -1;
        }

        static {
            // Default key 0 and empty value, both absent.
            defaultInstance.key = 0;
            defaultInstance.value = ByteString.EMPTY;
        }

        public static KeyValue getDefaultInstance() {
            return defaultInstance;
        }

        public KeyValue getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasKey() {
            return (this.bitField & 1) == 1;
        }

        public long getKey() {
            return this.key;
        }

        /**
         * True once a value was set or parsed, even an empty one.
         */
        public boolean hasValue() {
            return (this.bitField & 2) == 2;
        }

        public ByteString getValue() {
            return this.value;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes the key as a varint, then the value as a length-prefixed byte field.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.key);
            }
            if ((this.bitField & 2) == 2) {
                output.writeBytes(2, this.value);
            }
        }

        /**
         * Example: key 1 and a 4-byte value give (1+1) + (1+1+4) = 8 bytes. A set but empty value
         * still costs 2.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.key);
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.value);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static KeyValueBuilder newBuilder() {
            return new KeyValueBuilder();
        }

        public KeyValueBuilder newBuilderForType() {
            return newBuilder();
        }

        public static KeyValueBuilder newBuilderFrom(KeyValue prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public KeyValueBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Same two presence bits as KeyValue; no list.
         */
        public static final class KeyValueBuilder extends Builder<KeyValue, KeyValueBuilder> implements KeyValueOrBuilder {
            private int bitField;
            private long key;
            private ByteString value;

            /**
             * Starts value at the empty byte string; key keeps 0.
             */
            private KeyValueBuilder() {
                this.value = ByteString.EMPTY;
            }

            /**
             * Resets key and value and clears bits 1 and 2 with -2 and -3.
             */
            public KeyValueBuilder clear() {
                super.clear();
                this.key = 0;
                this.bitField &= -2;
                this.value = ByteString.EMPTY;
                this.bitField &= -3;
                return this;
            }

            public KeyValueBuilder clone() {
                return new KeyValueBuilder().mergeFrom(buildPartial());
            }

            public KeyValue getDefaultInstanceForType() {
                return KeyValue.getDefaultInstance();
            }

            public KeyValue build() {
                KeyValue result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * The ByteString is passed by reference. ByteString is immutable, so builder and
             * message can hold the same instance without one affecting the other.
             */
            public KeyValue buildPartial() {
                KeyValue result = new KeyValue(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.key = this.key;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.value = this.value;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * A set key or value in other replaces this builder's.
             */
            public KeyValueBuilder mergeFrom(KeyValue other) {
                if (other == KeyValue.getDefaultInstance()) {
                    return this;
                }
                if (other.hasKey()) {
                    setKey(other.getKey());
                }
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * 8 reads the key. 18 reads field 2 as length-delimited bytes, and a later occurrence
             * replaces the earlier value rather than extending it.
             */
            public KeyValueBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.key = input.readUInt64();
                            break;
                        case 18:
                            this.bitField |= 2;
                            this.value = input.readBytes();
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
             * Marks key present even when 0.
             */
            public KeyValueBuilder setKey(long value) {
                this.bitField |= 1;
                this.key = value;
                return this;
            }

            /**
             * Rejects null before setting bit 2, so a failed call changes nothing.
             */
            public KeyValueBuilder setValue(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 2;
                this.value = value;
                return this;
            }
        }
    }

    /**
     * Marker interface for KeyValue and its builder.
     */
    public interface KeyValueOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Seven optional fields, each with one presence bit in field-number order: createTime 1,
     * updateTime 2, expireTime 4, status 8, extraData 16, readCount 32 and lastReadTime 64. All
     * numbers are unsigned varints except extraData, which is length-delimited bytes.
     */
    public static final class ExtendedInfo extends GeneratedMessageLite implements ExtendedInfoOrBuilder {
        private static final ExtendedInfo defaultInstance = new ExtendedInfo();
        private int bitField;
        private long createTime;
        private ByteString extraData;
        private long lastReadTime;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long readCount;
        /**
         * An int written with writeUInt32, so a negative value becomes a five-byte unsigned
         * varint.
         */
        private int status;
        private long updateTime;
        private long expireTime;

        private ExtendedInfo() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ExtendedInfo(ExtendedInfoBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default: every number 0, extraData empty, and no presence bits.
            defaultInstance.createTime = 0;
            defaultInstance.updateTime = 0;
            defaultInstance.expireTime = 0;
            defaultInstance.status = 0;
            defaultInstance.extraData = ByteString.EMPTY;
            defaultInstance.readCount = 0;
            defaultInstance.lastReadTime = 0;
        }

        public static ExtendedInfo getDefaultInstance() {
            return defaultInstance;
        }

        public ExtendedInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasCreateTime() {
            return (this.bitField & 1) == 1;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public boolean hasUpdateTime() {
            return (this.bitField & 2) == 2;
        }

        public long getUpdateTime() {
            return this.updateTime;
        }

        public boolean hasExpireTime() {
            return (this.bitField & 4) == 4;
        }

        public long getExpireTime() {
            return this.expireTime;
        }

        public boolean hasStatus() {
            return (this.bitField & 8) == 8;
        }

        public int getStatus() {
            return this.status;
        }

        public boolean hasExtraData() {
            return (this.bitField & 16) == 16;
        }

        public ByteString getExtraData() {
            return this.extraData;
        }

        public boolean hasReadCount() {
            return (this.bitField & 32) == 32;
        }

        public long getReadCount() {
            return this.readCount;
        }

        /**
         * Bit 64 is the highest bit in this message's mask.
         */
        public boolean hasLastReadTime() {
            return (this.bitField & 64) == 64;
        }

        public long getLastReadTime() {
            return this.lastReadTime;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes fields 1 to 7 in order, skipping any whose bit is clear.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.createTime);
            }
            if ((this.bitField & 2) == 2) {
                output.writeUInt64(2, this.updateTime);
            }
            if ((this.bitField & 4) == 4) {
                output.writeUInt64(3, this.expireTime);
            }
            if ((this.bitField & 8) == 8) {
                output.writeUInt32(4, this.status);
            }
            if ((this.bitField & 16) == 16) {
                output.writeBytes(5, this.extraData);
            }
            if ((this.bitField & 32) == 32) {
                output.writeUInt64(6, this.readCount);
            }
            if ((this.bitField & 64) == 64) {
                output.writeUInt64(7, this.lastReadTime);
            }
        }

        /**
         * Example: only status 1 and readCount 3 set gives (1+1) + (1+1) = 4 bytes. A 10-byte
         * extraData alone would add 1 + 1 + 10 = 12.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.createTime);
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeUInt64Size(2, this.updateTime);
            }
            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.computeUInt64Size(3, this.expireTime);
            }
            if ((this.bitField & 8) == 8) {
                size += CodedOutputStream.computeUInt32Size(4, this.status);
            }
            if ((this.bitField & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, this.extraData);
            }
            if ((this.bitField & 32) == 32) {
                size += CodedOutputStream.computeUInt64Size(6, this.readCount);
            }
            if ((this.bitField & 64) == 64) {
                size += CodedOutputStream.computeUInt64Size(7, this.lastReadTime);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ExtendedInfoBuilder newBuilder() {
            return new ExtendedInfoBuilder();
        }

        public ExtendedInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        public static ExtendedInfoBuilder newBuilderFrom(ExtendedInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ExtendedInfoBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Uses the same seven bits as the message. With no list there is no builder-only bit.
         */
        public static final class ExtendedInfoBuilder extends Builder<ExtendedInfo, ExtendedInfoBuilder> implements ExtendedInfoOrBuilder {
            private int bitField;
            private long createTime;
            private ByteString extraData;
            private long lastReadTime;
            private long readCount;
            private int status;
            private long updateTime;
            private long expireTime;

            /**
             * Starts extraData at the empty byte string; the numbers keep 0.
             */
            private ExtendedInfoBuilder() {
                this.extraData = ByteString.EMPTY;
            }

            /**
             * Each negative constant is the complement of one bit, from -2 (clearing 1) to -65
             * (clearing 64), so every field loses its presence along with its value.
             */
            public ExtendedInfoBuilder clear() {
                super.clear();
                this.createTime = 0;
                this.bitField &= -2;
                this.updateTime = 0;
                this.bitField &= -3;
                this.expireTime = 0;
                this.bitField &= -5;
                this.status = 0;
                this.bitField &= -9;
                this.extraData = ByteString.EMPTY;
                this.bitField &= -17;
                this.readCount = 0;
                this.bitField &= -33;
                this.lastReadTime = 0;
                this.bitField &= -65;
                return this;
            }

            /**
             * Round-trips all seven fields and their bits through a built message.
             */
            public ExtendedInfoBuilder clone() {
                return new ExtendedInfoBuilder().mergeFrom(buildPartial());
            }

            public ExtendedInfo getDefaultInstanceForType() {
                return ExtendedInfo.getDefaultInstance();
            }

            public ExtendedInfo build() {
                ExtendedInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Bits map one-to-one, 1 through 64, since builder and message share the layout.
             */
            public ExtendedInfo buildPartial() {
                ExtendedInfo result = new ExtendedInfo(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.createTime = this.createTime;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.updateTime = this.updateTime;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }
                result.expireTime = this.expireTime;
                if ((from_bitField & 8) == 8) {
                    to_bitField |= 8;
                }
                result.status = this.status;
                if ((from_bitField & 16) == 16) {
                    to_bitField |= 16;
                }
                result.extraData = this.extraData;
                if ((from_bitField & 32) == 32) {
                    to_bitField |= 32;
                }
                result.readCount = this.readCount;
                if ((from_bitField & 64) == 64) {
                    to_bitField |= 64;
                }
                result.lastReadTime = this.lastReadTime;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Each field set in other overwrites this builder's value; unset ones leave it.
             */
            public ExtendedInfoBuilder mergeFrom(ExtendedInfo other) {
                if (other == ExtendedInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCreateTime()) {
                    setCreateTime(other.getCreateTime());
                }
                if (other.hasUpdateTime()) {
                    setUpdateTime(other.getUpdateTime());
                }
                if (other.hasExpireTime()) {
                    setExpireTime(other.getExpireTime());
                }
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasExtraData()) {
                    setExtraData(other.getExtraData());
                }
                if (other.hasReadCount()) {
                    setReadCount(other.getReadCount());
                }
                // Writes lastReadTime and bit 64 directly, the same effect a setter call would
                // have.
                if (other.hasLastReadTime()) {
                    long lastReadTime = other.getLastReadTime();
                    this.bitField |= 64;
                    this.lastReadTime = lastReadTime;
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tags 8, 16, 24, 32, 48 and 56 are varint fields 1, 2, 3, 4, 6 and 7; 42 is field 5
             * as length-delimited bytes.
             */
            public ExtendedInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.createTime = input.readUInt64();
                            break;
                        case 16:
                            this.bitField |= 2;
                            this.updateTime = input.readUInt64();
                            break;
                        case 24:
                            this.bitField |= 4;
                            this.expireTime = input.readUInt64();
                            break;
                        case 32:
                            this.bitField |= 8;
                            this.status = input.readUInt32();
                            break;
                        case 42:
                            this.bitField |= 16;
                            this.extraData = input.readBytes();
                            break;
                        case 48:
                            this.bitField |= 32;
                            this.readCount = input.readUInt64();
                            break;
                        case 56:
                            this.bitField |= 64;
                            this.lastReadTime = input.readUInt64();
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
             * Marks createTime present even when 0.
             */
            public ExtendedInfoBuilder setCreateTime(long value) {
                this.bitField |= 1;
                this.createTime = value;
                return this;
            }

            public ExtendedInfoBuilder setUpdateTime(long value) {
                this.bitField |= 2;
                this.updateTime = value;
                return this;
            }

            public ExtendedInfoBuilder setExpireTime(long value) {
                this.bitField |= 4;
                this.expireTime = value;
                return this;
            }

            /**
             * Any int is accepted; negatives take five bytes on the wire.
             */
            public ExtendedInfoBuilder setStatus(int value) {
                this.bitField |= 8;
                this.status = value;
                return this;
            }

            /**
             * Rejects null before setting bit 16.
             */
            public ExtendedInfoBuilder setExtraData(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 16;
                this.extraData = value;
                return this;
            }

            /**
             * Marks readCount present even when 0.
             */
            public ExtendedInfoBuilder setReadCount(long value) {
                this.bitField |= 32;
                this.readCount = value;
                return this;
            }
        }
    }

    /**
     * Marker interface for ExtendedInfo and its builder.
     */
    public interface ExtendedInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * One optional signed 64-bit value at field 1, written with writeInt64, so a negative value
     * takes ten bytes.
     */
    public static final class TimestampValue extends GeneratedMessageLite implements TimestampValueOrBuilder {
        private static final TimestampValue defaultInstance = new TimestampValue();
        private int bitField;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long value;

        private TimestampValue() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private TimestampValue(TimestampValueBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default value 0 with hasValue false.
            defaultInstance.value = 0;
        }

        public static TimestampValue getDefaultInstance() {
            return defaultInstance;
        }

        public TimestampValue getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasValue() {
            return (this.bitField & 1) == 1;
        }

        public long getValue() {
            return this.value;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes only when bit 1 is set; otherwise the message is empty on the wire.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeInt64(1, this.value);
            }
        }

        /**
         * Example: value 1000 gives 1 + 2 = 3 bytes, and value -1 gives 1 + 10 = 11.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt64Size(1, this.value);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static TimestampValueBuilder newBuilder() {
            return new TimestampValueBuilder();
        }

        public TimestampValueBuilder newBuilderForType() {
            return newBuilder();
        }

        public static TimestampValueBuilder newBuilderFrom(TimestampValue prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public TimestampValueBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Single-field builder with presence bit 1.
         */
        public static final class TimestampValueBuilder extends Builder<TimestampValue, TimestampValueBuilder> implements TimestampValueOrBuilder {
            private int bitField;
            private long value;

            private TimestampValueBuilder() {
            }

            /**
             * Resets the value to 0 and clears bit 1.
             */
            public TimestampValueBuilder clear() {
                super.clear();
                this.value = 0;
                this.bitField &= -2;
                return this;
            }

            public TimestampValueBuilder clone() {
                return new TimestampValueBuilder().mergeFrom(buildPartial());
            }

            public TimestampValue getDefaultInstanceForType() {
                return TimestampValue.getDefaultInstance();
            }

            public TimestampValue build() {
                TimestampValue result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies the value and bit 1 only.
             */
            public TimestampValue buildPartial() {
                TimestampValue result = new TimestampValue(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.value = this.value;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * A set value in other replaces this builder's.
             */
            public TimestampValueBuilder mergeFrom(TimestampValue other) {
                if (other == TimestampValue.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * readInt64 decodes the varint as a signed two's-complement long, matching the
             * writeInt64 used for this field.
             */
            public TimestampValueBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.value = input.readInt64();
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
             * Marks the value present, including 0 and negatives.
             */
            public TimestampValueBuilder setValue(long value) {
                this.bitField |= 1;
                this.value = value;
                return this;
            }
        }
    }

    /**
     * Marker interface for TimestampValue and its builder.
     */
    public interface TimestampValueOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * A single optional signed 64-bit delta at field 1 with presence bit 1. Negative deltas use
     * plain int64 varints rather than zigzag, so each costs ten bytes.
     */
    public static final class DeltaValue extends GeneratedMessageLite implements DeltaValueOrBuilder {
        private static final DeltaValue defaultInstance = new DeltaValue();
        private int bitField;
        private long delta;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        private DeltaValue() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private DeltaValue(DeltaValueBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default delta 0 with hasDelta false.
            defaultInstance.delta = 0;
        }

        public static DeltaValue getDefaultInstance() {
            return defaultInstance;
        }

        public DeltaValue getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasDelta() {
            return (this.bitField & 1) == 1;
        }

        public long getDelta() {
            return this.delta;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes the delta as int64 only when present.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeInt64(1, this.delta);
            }
        }

        /**
         * Example: delta -5 gives 1 + 10 = 11 bytes, and delta 5 gives 2.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt64Size(1, this.delta);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static DeltaValueBuilder newBuilder() {
            return new DeltaValueBuilder();
        }

        public DeltaValueBuilder newBuilderForType() {
            return newBuilder();
        }

        public static DeltaValueBuilder newBuilderFrom(DeltaValue prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public DeltaValueBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder with one presence bit for delta.
         */
        public static final class DeltaValueBuilder extends Builder<DeltaValue, DeltaValueBuilder> implements DeltaValueOrBuilder {
            private int bitField;
            private long delta;

            private DeltaValueBuilder() {
            }

            /**
             * Zeroes delta and clears bit 1.
             */
            public DeltaValueBuilder clear() {
                super.clear();
                this.delta = 0;
                this.bitField &= -2;
                return this;
            }

            public DeltaValueBuilder clone() {
                return new DeltaValueBuilder().mergeFrom(buildPartial());
            }

            public DeltaValue getDefaultInstanceForType() {
                return DeltaValue.getDefaultInstance();
            }

            public DeltaValue build() {
                DeltaValue result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies delta and bit 1 into the new message.
             */
            public DeltaValue buildPartial() {
                DeltaValue result = new DeltaValue(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.delta = this.delta;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Replaces rather than sums: merging delta 3 into a builder holding 2 leaves 3.
             */
            public DeltaValueBuilder mergeFrom(DeltaValue other) {
                if (other == DeltaValue.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDelta()) {
                    setDelta(other.getDelta());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 is the delta as a signed varint; a repeated tag overwrites it.
             */
            public DeltaValueBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.delta = input.readInt64();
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
             * Marks delta present even when 0.
             */
            public DeltaValueBuilder setDelta(long value) {
                this.bitField |= 1;
                this.delta = value;
                return this;
            }
        }
    }

    /**
     * Marker interface for DeltaValue and its builder.
     */
    public interface DeltaValueOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * A signed 64-bit fileSize (field 1, bit 1) and three byte strings: fileName (field 2, bit 2),
     * thumbnail (field 3, bit 4) and fileHash (field 4, bit 8).
     */
    public static final class AttachmentInfo extends GeneratedMessageLite implements AttachmentInfoOrBuilder {
        private static final AttachmentInfo defaultInstance = new AttachmentInfo();
        private int bitField;
        /**
         * Declaration order here does not follow field numbers; the bit values and tags below do.
         */
        private ByteString fileHash;
        private long fileSize;
        private ByteString fileName;
        private ByteString thumbnail;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        private AttachmentInfo() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private AttachmentInfo(AttachmentInfoBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default: fileSize 0 and all three byte strings empty and absent.
            defaultInstance.fileSize = 0;
            defaultInstance.fileName = ByteString.EMPTY;
            defaultInstance.thumbnail = ByteString.EMPTY;
            defaultInstance.fileHash = ByteString.EMPTY;
        }

        public static AttachmentInfo getDefaultInstance() {
            return defaultInstance;
        }

        public AttachmentInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasFileSize() {
            return (this.bitField & 1) == 1;
        }

        public long getFileSize() {
            return this.fileSize;
        }

        public boolean hasFileName() {
            return (this.bitField & 2) == 2;
        }

        public ByteString getFileName() {
            return this.fileName;
        }

        public boolean hasThumbnail() {
            return (this.bitField & 4) == 4;
        }

        public ByteString getThumbnail() {
            return this.thumbnail;
        }

        /**
         * Bit 8 is the last presence bit in this message.
         */
        public boolean hasFileHash() {
            return (this.bitField & 8) == 8;
        }

        public ByteString getFileHash() {
            return this.fileHash;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes fields 1 to 4 in order, each only if present.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeInt64(1, this.fileSize);
            }
            if ((this.bitField & 2) == 2) {
                output.writeBytes(2, this.fileName);
            }
            if ((this.bitField & 4) == 4) {
                output.writeBytes(3, this.thumbnail);
            }
            if ((this.bitField & 8) == 8) {
                output.writeBytes(4, this.fileHash);
            }
        }

        /**
         * Example: fileSize 2048, a 9-byte fileName and an empty but set fileHash give (1+2) +
         * (1+1+9) + (1+1+0) = 15 bytes. An empty set byte string still costs its tag and length
         * byte.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt64Size(1, this.fileSize);
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.fileName);
            }
            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, this.thumbnail);
            }
            if ((this.bitField & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, this.fileHash);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static AttachmentInfoBuilder newBuilder() {
            return new AttachmentInfoBuilder();
        }

        public AttachmentInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        public static AttachmentInfoBuilder newBuilderFrom(AttachmentInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public AttachmentInfoBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Same four presence bits as AttachmentInfo; no list.
         */
        public static final class AttachmentInfoBuilder extends Builder<AttachmentInfo, AttachmentInfoBuilder> implements AttachmentInfoOrBuilder {
            private int bitField;
            private ByteString fileHash;
            private long fileSize;
            private ByteString fileName;
            private ByteString thumbnail;

            /**
             * All byte strings start empty, so no getter returns null.
             */
            private AttachmentInfoBuilder() {
                this.fileName = ByteString.EMPTY;
                this.thumbnail = ByteString.EMPTY;
                this.fileHash = ByteString.EMPTY;
            }

            /**
             * Clears bits 1, 2, 4 and 8 using their complements -2, -3, -5 and -9.
             */
            public AttachmentInfoBuilder clear() {
                super.clear();
                this.fileSize = 0;
                this.bitField &= -2;
                this.fileName = ByteString.EMPTY;
                this.bitField &= -3;
                this.thumbnail = ByteString.EMPTY;
                this.bitField &= -5;
                this.fileHash = ByteString.EMPTY;
                this.bitField &= -9;
                return this;
            }

            public AttachmentInfoBuilder clone() {
                return new AttachmentInfoBuilder().mergeFrom(buildPartial());
            }

            public AttachmentInfo getDefaultInstanceForType() {
                return AttachmentInfo.getDefaultInstance();
            }

            public AttachmentInfo build() {
                AttachmentInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * The byte strings are shared by reference and never changed, so later setter calls on
             * the builder do not affect the result.
             */
            public AttachmentInfo buildPartial() {
                AttachmentInfo result = new AttachmentInfo(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.fileSize = this.fileSize;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.fileName = this.fileName;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }
                result.thumbnail = this.thumbnail;
                if ((from_bitField & 8) == 8) {
                    to_bitField |= 8;
                }
                result.fileHash = this.fileHash;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Each present field in other replaces this builder's.
             */
            public AttachmentInfoBuilder mergeFrom(AttachmentInfo other) {
                if (other == AttachmentInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasFileSize()) {
                    setFileSize(other.getFileSize());
                }
                if (other.hasFileName()) {
                    setFileName(other.getFileName());
                }
                if (other.hasThumbnail()) {
                    setThumbnail(other.getThumbnail());
                }
                if (other.hasFileHash()) {
                    setFileHash(other.getFileHash());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * 8 is fileSize as a signed varint; 18, 26 and 34 are the length-delimited fields 2, 3
             * and 4.
             */
            public AttachmentInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.fileSize = input.readInt64();
                            break;
                        case 18:
                            this.bitField |= 2;
                            this.fileName = input.readBytes();
                            break;
                        case 26:
                            this.bitField |= 4;
                            this.thumbnail = input.readBytes();
                            break;
                        case 34:
                            this.bitField |= 8;
                            this.fileHash = input.readBytes();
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
             * Negative sizes are accepted and take ten bytes as int64.
             */
            public AttachmentInfoBuilder setFileSize(long value) {
                this.bitField |= 1;
                this.fileSize = value;
                return this;
            }

            /**
             * Rejects null before setting bit 2.
             */
            public AttachmentInfoBuilder setFileName(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 2;
                this.fileName = value;
                return this;
            }

            /**
             * Rejects null before setting bit 4.
             */
            public AttachmentInfoBuilder setThumbnail(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 4;
                this.thumbnail = value;
                return this;
            }

            /**
             * Rejects null before setting bit 8.
             */
            public AttachmentInfoBuilder setFileHash(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 8;
                this.fileHash = value;
                return this;
            }
        }
    }

    /**
     * Marker interface for AttachmentInfo and its builder.
     */
    public interface AttachmentInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds a signed 64-bit createdTime (field 1), a signed 32-bit kind (field 2), repeated signed
     * 64-bit refIds (field 3), byte-string title and body (fields 4 and 5) and an unsigned 64-bit
     * lastModified (field 6). In the message, bits 1, 2, 4, 8 and 16 mark createdTime, kind,
     * title, body and lastModified; the list has no bit.
     */
    public static final class DetailInfo extends GeneratedMessageLite implements DetailInfoOrBuilder {
        private static final DetailInfo defaultInstance = new DetailInfo();
        private ByteString body;
        private int bitField;
        private long createdTime;
        /**
         * Encoded as int32, so a negative kind is sign-extended to a ten-byte varint.
         */
        private int kind;
        private long lastModified;
        private List<Long> refIds;
        private ByteString title;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        private DetailInfo() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private DetailInfo(DetailInfoBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default: zeros, empty byte strings, empty list and no presence bits.
            defaultInstance.createdTime = 0;
            defaultInstance.kind = 0;
            defaultInstance.refIds = Collections.emptyList();
            defaultInstance.title = ByteString.EMPTY;
            defaultInstance.body = ByteString.EMPTY;
            defaultInstance.lastModified = 0;
        }

        public static DetailInfo getDefaultInstance() {
            return defaultInstance;
        }

        public DetailInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasCreatedTime() {
            return (this.bitField & 1) == 1;
        }

        public long getCreatedTime() {
            return this.createdTime;
        }

        public boolean hasKind() {
            return (this.bitField & 2) == 2;
        }

        public int getKind() {
            return this.kind;
        }

        /**
         * Tests message bit 4, which belongs to title here, while the builder uses 4 for its list
         * flag.
         */
        public boolean hasTitle() {
            return (this.bitField & 4) == 4;
        }

        public ByteString getTitle() {
            return this.title;
        }

        public boolean hasBody() {
            return (this.bitField & 8) == 8;
        }

        public ByteString getBody() {
            return this.body;
        }

        public boolean hasLastModified() {
            return (this.bitField & 16) == 16;
        }

        public long getLastModified() {
            return this.lastModified;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Wire order is field 1, field 2, every refId as field 3, then fields 4, 5 and 6.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeInt64(1, this.createdTime);
            }
            if ((this.bitField & 2) == 2) {
                output.writeInt32(2, this.kind);
            }
            for (int i = 0; i < this.refIds.size(); i++) {
                output.writeInt64(3, this.refIds.get(i).longValue());
            }
            if ((this.bitField & 4) == 4) {
                output.writeBytes(4, this.title);
            }
            if ((this.bitField & 8) == 8) {
                output.writeBytes(5, this.body);
            }
            if ((this.bitField & 16) == 16) {
                output.writeUInt64(6, this.lastModified);
            }
        }

        /**
         * Example: kind -1 alone gives 1 + 10 = 11 bytes. Adding refIds [1, 2] adds 2 value bytes
         * plus 2 tag bytes, for 15.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt64Size(1, this.createdTime);
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.kind);
            }
            int dataSize = 0;
            for (int i = 0; i < this.refIds.size(); i++) {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(this.refIds.get(i).longValue());
            }
            // Field 3 with varint wire type has the one-byte tag 24, one per refId.
            size = (size + dataSize) + (this.refIds.size() * 1);
            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(4, this.title);
            }
            if ((this.bitField & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(5, this.body);
            }
            if ((this.bitField & 16) == 16) {
                size += CodedOutputStream.computeUInt64Size(6, this.lastModified);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static DetailInfoBuilder newBuilder() {
            return new DetailInfoBuilder();
        }

        public DetailInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        public static DetailInfoBuilder newBuilderFrom(DetailInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public DetailInfoBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Builder bits: 1 createdTime, 2 kind, 4 refIds-is-mutable, 8 title, 16 body and 32
         * lastModified.
         */
        public static final class DetailInfoBuilder extends Builder<DetailInfo, DetailInfoBuilder> implements DetailInfoOrBuilder {
            private ByteString body;
            private int bitField;
            private long createdTime;
            private int kind;
            private long lastModified;
            private List<Long> refIds;
            private ByteString title;

            /**
             * Starts the list and both byte strings at shared empty values.
             */
            private DetailInfoBuilder() {
                this.refIds = Collections.emptyList();
                this.title = ByteString.EMPTY;
                this.body = ByteString.EMPTY;
            }

            /**
             * -5 drops the list's mutable flag; -9, -17 and -33 drop title, body and lastModified
             * in this builder's numbering.
             */
            public DetailInfoBuilder clear() {
                super.clear();
                this.createdTime = 0;
                this.bitField &= -2;
                this.kind = 0;
                this.bitField &= -3;
                this.refIds = Collections.emptyList();
                this.bitField &= -5;
                this.title = ByteString.EMPTY;
                this.bitField &= -9;
                this.body = ByteString.EMPTY;
                this.bitField &= -17;
                this.lastModified = 0;
                this.bitField &= -33;
                return this;
            }

            public DetailInfoBuilder clone() {
                return new DetailInfoBuilder().mergeFrom(buildPartial());
            }

            public DetailInfo getDefaultInstanceForType() {
                return DetailInfo.getDefaultInstance();
            }

            public DetailInfo build() {
                DetailInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            // The builder spends bit 4 on the mutable list, so the later bits shift down by one in the message.
            public DetailInfo buildPartial() {
                // Builds the message mask bit by bit from the builder's, so the list flag never
                // lands in it.
                DetailInfo result = new DetailInfo(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.createdTime = this.createdTime;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.kind = this.kind;
                // Tests this.bitField, which still equals from_bitField at this point, since
                // nothing has changed it yet.
                if ((this.bitField & 4) == 4) {
                    this.refIds = Collections.unmodifiableList(this.refIds);
                    this.bitField &= -5;
                }
                result.refIds = this.refIds;
                // Example: builder bits 8 and 32 (title and lastModified) become message bits 4
                // and 16.
                if ((from_bitField & 8) == 8) {
                    to_bitField |= 4;
                }
                result.title = this.title;
                if ((from_bitField & 16) == 16) {
                    to_bitField |= 8;
                }
                result.body = this.body;
                if ((from_bitField & 32) == 32) {
                    to_bitField |= 16;
                }
                result.lastModified = this.lastModified;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Scalars and byte strings set in other replace this builder's, and refIds concatenate
             * with the builder's first.
             */
            public DetailInfoBuilder mergeFrom(DetailInfo other) {
                if (other == DetailInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCreatedTime()) {
                    setCreatedTime(other.getCreatedTime());
                }
                if (other.hasKind()) {
                    setKind(other.getKind());
                }
                // An empty builder list adopts other's immutable list and clears bit 4; otherwise
                // the lists are joined after a copy.
                if (!other.refIds.isEmpty()) {
                    if (this.refIds.isEmpty()) {
                        this.refIds = other.refIds;
                        this.bitField &= -5;
                    } else {
                        ensureRefIdsIsMutable();
                        this.refIds.addAll(other.refIds);
                    }
                }
                if (other.hasTitle()) {
                    setTitle(other.getTitle());
                }
                // Copies body inline with builder bit 16. A null would throw NullPointerException
                // before the bit is set.
                if (other.hasBody()) {
                    ByteString body = other.getBody();
                    if (body == null) {
                        throw new NullPointerException();
                    }
                    this.bitField |= 16;
                    this.body = body;
                }
                // lastModified uses builder bit 32 here and becomes message bit 16 on build.
                if (other.hasLastModified()) {
                    long lastModified = other.getLastModified();
                    this.bitField |= 32;
                    this.lastModified = lastModified;
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Bits set here use builder numbering: title 8, body 16, lastModified 32. Tag 24 is
             * one refId, 26 a packed block of refIds.
             */
            public DetailInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.createdTime = input.readInt64();
                            break;
                        case 16:
                            this.bitField |= 2;
                            this.kind = input.readInt32();
                            break;
                        case 24:
                            ensureRefIdsIsMutable();
                            // readInt64 pairs with the writeInt64 used for this field.
                            this.refIds.add(Long.valueOf(input.readInt64()));
                            break;
                        case 26:
                            // Bounds the packed refIds to the declared length, then restores the
                            // outer limit.
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                ensureRefIdsIsMutable();
                                this.refIds.add(Long.valueOf(input.readInt64()));
                            }
                            input.popLimit(length);
                            break;
                        case 34:
                            this.bitField |= 8;
                            this.title = input.readBytes();
                            break;
                        case 42:
                            this.bitField |= 16;
                            this.body = input.readBytes();
                            break;
                        case 48:
                            this.bitField |= 32;
                            this.lastModified = input.readUInt64();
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
             * Marks createdTime present even when 0.
             */
            public DetailInfoBuilder setCreatedTime(long value) {
                this.bitField |= 1;
                this.createdTime = value;
                return this;
            }

            /**
             * Marks kind present; negative kinds are accepted.
             */
            public DetailInfoBuilder setKind(int value) {
                this.bitField |= 2;
                this.kind = value;
                return this;
            }

            /**
             * Copies the list once into an ArrayList and sets bit 4, which buildPartial later
             * clears when it freezes the list.
             */
            private void ensureRefIdsIsMutable() {
                if ((this.bitField & 4) != 4) {
                    this.refIds = new ArrayList(this.refIds);
                    this.bitField |= 4;
                }
            }

            /**
             * Appends after one mutability check; duplicates are kept.
             */
            public DetailInfoBuilder addAllRefIds(Iterable<? extends Long> values) {
                ensureRefIdsIsMutable();
                Builder.addAll(values, this.refIds);
                return this;
            }

            /**
             * Rejects null, then sets builder bit 8, which becomes message bit 4.
             */
            public DetailInfoBuilder setTitle(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 8;
                this.title = value;
                return this;
            }
        }
    }

    /**
     * Marker interface for DetailInfo and its builder.
     */
    public interface DetailInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * One optional signed 64-bit value at field 1 with presence bit 1; the layout matches
     * TimestampValue.
     */
    public static final class SeqValue extends GeneratedMessageLite implements SeqValueOrBuilder {
        private static final SeqValue defaultInstance = new SeqValue();
        private int bitField;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long value;

        private SeqValue() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private SeqValue(SeqValueBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default value 0 with hasValue false.
            defaultInstance.value = 0;
        }

        public static SeqValue getDefaultInstance() {
            return defaultInstance;
        }

        public SeqValue getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasValue() {
            return (this.bitField & 1) == 1;
        }

        public long getValue() {
            return this.value;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes the value as int64 only when bit 1 is set.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeInt64(1, this.value);
            }
        }

        /**
         * Example: value 127 gives 1 + 1 = 2 bytes, 128 gives 3, and any negative gives 11.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt64Size(1, this.value);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static SeqValueBuilder newBuilder() {
            return new SeqValueBuilder();
        }

        public SeqValueBuilder newBuilderForType() {
            return newBuilder();
        }

        public static SeqValueBuilder newBuilderFrom(SeqValue prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public SeqValueBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Single-field builder with presence bit 1.
         */
        public static final class SeqValueBuilder extends Builder<SeqValue, SeqValueBuilder> implements SeqValueOrBuilder {
            private int bitField;
            private long value;

            private SeqValueBuilder() {
            }

            /**
             * Zeroes value and clears bit 1.
             */
            public SeqValueBuilder clear() {
                super.clear();
                this.value = 0;
                this.bitField &= -2;
                return this;
            }

            public SeqValueBuilder clone() {
                return new SeqValueBuilder().mergeFrom(buildPartial());
            }

            public SeqValue getDefaultInstanceForType() {
                return SeqValue.getDefaultInstance();
            }

            public SeqValue build() {
                SeqValue result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies value and bit 1 into the message.
             */
            public SeqValue buildPartial() {
                SeqValue result = new SeqValue(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.value = this.value;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * A present value in other replaces this builder's.
             */
            public SeqValueBuilder mergeFrom(SeqValue other) {
                if (other == SeqValue.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 is the signed varint value; other tags are skipped.
             */
            public SeqValueBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.value = input.readInt64();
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
             * Marks value present, including 0.
             */
            public SeqValueBuilder setValue(long value) {
                this.bitField |= 1;
                this.value = value;
                return this;
            }
        }
    }

    /**
     * Marker interface for SeqValue and its builder.
     */
    public interface SeqValueOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds an unsigned 64-bit timestamp (field 1, bit 1), an unsigned 64-bit sequence (field 2,
     * bit 2) and a byte-string payload (field 3, bit 4).
     */
    public static final class SyncState extends GeneratedMessageLite implements SyncStateOrBuilder {
        private static final SyncState defaultInstance = new SyncState();
        private int bitField;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private ByteString payload;
        private long sequence;
        private long timestamp;

        private SyncState() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private SyncState(SyncStateBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default: zero timestamp and sequence and an empty payload, all absent.
            defaultInstance.timestamp = 0;
            defaultInstance.sequence = 0;
            defaultInstance.payload = ByteString.EMPTY;
        }

        public static SyncState getDefaultInstance() {
            return defaultInstance;
        }

        public SyncState getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasTimestamp() {
            return (this.bitField & 1) == 1;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasSequence() {
            return (this.bitField & 2) == 2;
        }

        public long getSequence() {
            return this.sequence;
        }

        public boolean hasPayload() {
            return (this.bitField & 4) == 4;
        }

        public ByteString getPayload() {
            return this.payload;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes the three fields in number order, each only if present.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.timestamp);
            }
            if ((this.bitField & 2) == 2) {
                output.writeUInt64(2, this.sequence);
            }
            if ((this.bitField & 4) == 4) {
                output.writeBytes(3, this.payload);
            }
        }

        /**
         * Example: timestamp 1, sequence 300 and a 5-byte payload give (1+1) + (1+2) + (1+1+5) =
         * 12 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.timestamp);
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeUInt64Size(2, this.sequence);
            }
            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, this.payload);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static SyncStateBuilder newBuilder() {
            return new SyncStateBuilder();
        }

        public SyncStateBuilder newBuilderForType() {
            return newBuilder();
        }

        public static SyncStateBuilder newBuilderFrom(SyncState prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public SyncStateBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Same three presence bits as SyncState; no list.
         */
        public static final class SyncStateBuilder extends Builder<SyncState, SyncStateBuilder> implements SyncStateOrBuilder {
            private int bitField;
            private ByteString payload;
            private long sequence;
            private long timestamp;

            /**
             * Payload starts as the empty byte string.
             */
            private SyncStateBuilder() {
                this.payload = ByteString.EMPTY;
            }

            /**
             * Clears bits 1, 2 and 4 with -2, -3 and -5 after resetting the values.
             */
            public SyncStateBuilder clear() {
                super.clear();
                this.timestamp = 0;
                this.bitField &= -2;
                this.sequence = 0;
                this.bitField &= -3;
                this.payload = ByteString.EMPTY;
                this.bitField &= -5;
                return this;
            }

            public SyncStateBuilder clone() {
                return new SyncStateBuilder().mergeFrom(buildPartial());
            }

            public SyncState getDefaultInstanceForType() {
                return SyncState.getDefaultInstance();
            }

            public SyncState build() {
                SyncState result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * The payload is shared by reference; ByteString cannot change, so the message is
             * unaffected by later builder edits.
             */
            public SyncState buildPartial() {
                SyncState result = new SyncState(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.timestamp = this.timestamp;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.sequence = this.sequence;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }
                result.payload = this.payload;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Each present field in other replaces this builder's.
             */
            public SyncStateBuilder mergeFrom(SyncState other) {
                if (other == SyncState.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasSequence()) {
                    setSequence(other.getSequence());
                }
                if (other.hasPayload()) {
                    setPayload(other.getPayload());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * 8 and 16 are the two unsigned varints; 26 is field 3 as length-delimited bytes.
             */
            public SyncStateBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.timestamp = input.readUInt64();
                            break;
                        case 16:
                            this.bitField |= 2;
                            this.sequence = input.readUInt64();
                            break;
                        case 26:
                            this.bitField |= 4;
                            this.payload = input.readBytes();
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
             * Marks timestamp present even when 0.
             */
            public SyncStateBuilder setTimestamp(long value) {
                this.bitField |= 1;
                this.timestamp = value;
                return this;
            }

            /**
             * Marks sequence present even when 0.
             */
            public SyncStateBuilder setSequence(long value) {
                this.bitField |= 2;
                this.sequence = value;
                return this;
            }

            /**
             * Rejects null before setting bit 4.
             */
            public SyncStateBuilder setPayload(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 4;
                this.payload = value;
                return this;
            }
        }
    }

    /**
     * Marker interface for SyncState and its builder.
     */
    public interface SyncStateOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * An optional byte-string content (field 1, bit 1) plus a repeated list of nested MessageItem
     * messages (field 2). MessageBodyList holds these, and each item is encoded as a
     * length-prefixed sub-message.
     */
    public static final class MessageBody extends GeneratedMessageLite implements MessageBodyOrBuilder {
        private static final MessageBody defaultInstance = new MessageBody();
        private int bitField;
        private ByteString content;
        /**
         * Immutable list of items, present when non-empty.
         */
        private List<MessageItem> items;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        private MessageBody() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private MessageBody(MessageBodyBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default: empty content, absent, and an immutable empty item list.
            defaultInstance.content = ByteString.EMPTY;
            defaultInstance.items = Collections.emptyList();
        }

        public static MessageBody getDefaultInstance() {
            return defaultInstance;
        }

        public MessageBody getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasContent() {
            return (this.bitField & 1) == 1;
        }

        public ByteString getContent() {
            return this.content;
        }

        /**
         * Returns the held list, which every building path leaves immutable.
         */
        public List<MessageItem> getItemsList() {
            return this.items;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * getSerializedSize fills this body's size cache first. writeMessage then asks each item
         * for its size to write the length prefix, which caches the item's size too.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeBytes(1, this.content);
            }
            for (int i = 0; i < this.items.size(); i++) {
                output.writeMessage(2, this.items.get(i));
            }
        }

        /**
         * Example: 4-byte content plus items of 6 and 0 bytes give (1+1+4) + (1+1+6) + (1+1+0) =
         * 15.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, this.content);
            }
            for (int i = 0; i < this.items.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.items.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Also used by MessageBodyList's parse loop to create one builder per nested body.
         */
        public static MessageBodyBuilder newBuilder() {
            return new MessageBodyBuilder();
        }

        public MessageBodyBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The builder shares this body's item list until it first adds an item.
         */
        public MessageBodyBuilder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        /**
         * Bit 1 is content presence and bit 2 marks items as this builder's own ArrayList.
         */
        public static final class MessageBodyBuilder extends Builder<MessageBody, MessageBodyBuilder> implements MessageBodyOrBuilder {
            private int bitField;
            private ByteString content;
            private List<MessageItem> items;

            /**
             * Starts content and items at shared empty values.
             */
            private MessageBodyBuilder() {
                this.content = ByteString.EMPTY;
                this.items = Collections.emptyList();
            }

            /**
             * Clears content presence with -2 and the list flag with -3.
             */
            public MessageBodyBuilder clear() {
                super.clear();
                this.content = ByteString.EMPTY;
                this.bitField &= -2;
                this.items = Collections.emptyList();
                this.bitField &= -3;
                return this;
            }

            /**
             * Both builders share the list frozen by buildPartial until either adds.
             */
            public MessageBodyBuilder clone() {
                return new MessageBodyBuilder().mergeFrom(buildPartial());
            }

            public MessageBody getDefaultInstanceForType() {
                return MessageBody.getDefaultInstance();
            }

            public MessageBody build() {
                MessageBody result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Transfers bit 1 only. If bit 2 is set the items list is frozen and the bit cleared
             * before sharing.
             */
            public MessageBody buildPartial() {
                MessageBody result = new MessageBody(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.content = this.content;
                if ((this.bitField & 2) == 2) {
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField &= -3;
                }
                result.items = this.items;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * content follows last-wins and items concatenate with the builder's first.
             */
            public MessageBodyBuilder mergeFrom(MessageBody other) {
                if (other == MessageBody.getDefaultInstance()) {
                    return this;
                }
                if (other.hasContent()) {
                    // Inline copy of content with bit 1. The null check matches a setter's,
                    // throwing before the bit is set.
                    ByteString content = other.getContent();
                    if (content == null) {
                        throw new NullPointerException();
                    }
                    this.bitField |= 1;
                    this.content = content;
                }
                // An empty builder list adopts other's immutable list; otherwise it is copied and
                // extended.
                if (!other.items.isEmpty()) {
                    if (this.items.isEmpty()) {
                        this.items = other.items;
                        this.bitField &= -3;
                    } else {
                        ensureItemsIsMutable();
                        this.items.addAll(other.items);
                    }
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * 10 reads content; 18 parses one nested MessageItem and appends it.
             */
            public MessageBodyBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.bitField |= 1;
                            this.content = input.readBytes();
                            break;
                        case 18:
                            // Uses a fresh sub-builder per item. readMessage confines it to the
                            // length-prefixed bytes, and buildPartial returns the item without an
                            // initialization check.
                            MessageItem.MessageItemBuilder subBuilder = MessageItem.newBuilder();
                            input.readMessage(subBuilder, extensionRegistryLite);
                            MessageItem item = subBuilder.buildPartial();
                            ensureItemsIsMutable();
                            this.items.add(item);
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
             * Copies items into an ArrayList once and sets bit 2; later appends go in place.
             */
            private void ensureItemsIsMutable() {
                if ((this.bitField & 2) != 2) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 2;
                }
            }
        }
    }

    /**
     * Marker interface for MessageBody and its builder.
     */
    public interface MessageBodyOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * One entry inside MessageBody: an unsigned 64-bit messageId (field 1, bit 1), an unsigned
     * 32-bit type (field 2, bit 2), a boolean read (field 3, bit 4), an unsigned 64-bit time
     * (field 4, bit 8) and a byte-string extra (field 5, bit 16).
     */
    public static final class MessageItem extends GeneratedMessageLite implements MessageItemOrBuilder {
        private static final MessageItem defaultInstance = new MessageItem();
        private int bitField;
        private ByteString extra;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private long messageId;
        private boolean read;
        private long time;
        private int type;

        private MessageItem() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private MessageItem(MessageItemBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default: zero numbers, read false, empty extra, and no presence bits.
            defaultInstance.messageId = 0;
            defaultInstance.type = 0;
            defaultInstance.read = false;
            defaultInstance.time = 0;
            defaultInstance.extra = ByteString.EMPTY;
        }

        public static MessageItem getDefaultInstance() {
            return defaultInstance;
        }

        public MessageItem getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasMessageId() {
            return (this.bitField & 1) == 1;
        }

        public long getMessageId() {
            return this.messageId;
        }

        public boolean hasType() {
            return (this.bitField & 2) == 2;
        }

        public int getType() {
            return this.type;
        }

        /**
         * Distinguishes an explicit false from an absent read flag.
         */
        public boolean hasRead() {
            return (this.bitField & 4) == 4;
        }

        public boolean getRead() {
            return this.read;
        }

        public boolean hasTime() {
            return (this.bitField & 8) == 8;
        }

        public long getTime() {
            return this.time;
        }

        public boolean hasExtra() {
            return (this.bitField & 16) == 16;
        }

        public ByteString getExtra() {
            return this.extra;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes fields 1 to 5 in order, each only when present.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.messageId);
            }
            if ((this.bitField & 2) == 2) {
                output.writeUInt32(2, this.type);
            }
            if ((this.bitField & 4) == 4) {
                output.writeBool(3, this.read);
            }
            if ((this.bitField & 8) == 8) {
                output.writeUInt64(4, this.time);
            }
            if ((this.bitField & 16) == 16) {
                output.writeBytes(5, this.extra);
            }
        }

        /**
         * Example: messageId 150, type 1 and read true give (1+2) + (1+1) + (1+1) = 7 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.messageId);
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeUInt32Size(2, this.type);
            }
            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.computeBoolSize(3, this.read);
            }
            if ((this.bitField & 8) == 8) {
                size += CodedOutputStream.computeUInt64Size(4, this.time);
            }
            if ((this.bitField & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, this.extra);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageItemBuilder newBuilder() {
            return new MessageItemBuilder();
        }

        public MessageItemBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The builder copies the fields that are present in this item.
         */
        public MessageItemBuilder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        /**
         * Same five presence bits as MessageItem. It has no setters, so its values change only
         * through clear and its two mergeFrom methods.
         */
        public static final class MessageItemBuilder extends Builder<MessageItem, MessageItemBuilder> implements MessageItemOrBuilder {
            private int bitField;
            private ByteString extra;
            private long messageId;
            private boolean read;
            private long time;
            private int type;

            /**
             * Starts extra at the empty byte string.
             */
            private MessageItemBuilder() {
                this.extra = ByteString.EMPTY;
            }

            /**
             * Clears bits 1, 2, 4, 8 and 16 with -2, -3, -5, -9 and -17.
             */
            public MessageItemBuilder clear() {
                super.clear();
                this.messageId = 0;
                this.bitField &= -2;
                this.type = 0;
                this.bitField &= -3;
                this.read = false;
                this.bitField &= -5;
                this.time = 0;
                this.bitField &= -9;
                this.extra = ByteString.EMPTY;
                this.bitField &= -17;
                return this;
            }

            public MessageItemBuilder clone() {
                return new MessageItemBuilder().mergeFrom(buildPartial());
            }

            public MessageItem getDefaultInstanceForType() {
                return MessageItem.getDefaultInstance();
            }

            public MessageItem build() {
                MessageItem result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Bits map one-to-one; every value is copied.
             */
            public MessageItem buildPartial() {
                MessageItem result = new MessageItem(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.messageId = this.messageId;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.type = this.type;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }
                result.read = this.read;
                if ((from_bitField & 8) == 8) {
                    to_bitField |= 8;
                }
                result.time = this.time;
                if ((from_bitField & 16) == 16) {
                    to_bitField |= 16;
                }
                result.extra = this.extra;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Copies each present field inline together with its bit; fields unset in other leave
             * this builder's values.
             */
            public MessageItemBuilder mergeFrom(MessageItem other) {
                if (other == MessageItem.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMessageId()) {
                    long messageId = other.getMessageId();
                    this.bitField |= 1;
                    this.messageId = messageId;
                }
                if (other.hasType()) {
                    int type = other.getType();
                    this.bitField |= 2;
                    this.type = type;
                }
                if (other.hasRead()) {
                    boolean read = other.getRead();
                    this.bitField |= 4;
                    this.read = read;
                }
                if (other.hasTime()) {
                    long time = other.getTime();
                    this.bitField |= 8;
                    this.time = time;
                }
                if (other.hasExtra()) {
                    ByteString extra = other.getExtra();
                    if (extra == null) {
                        throw new NullPointerException();
                    }
                    this.bitField |= 16;
                    this.extra = extra;
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tags 8, 16, 24 and 32 are varint fields 1 to 4; 42 is field 5 as bytes. readBool
             * maps any non-zero varint to true.
             */
            public MessageItemBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.messageId = input.readUInt64();
                            break;
                        case 16:
                            this.bitField |= 2;
                            this.type = input.readUInt32();
                            break;
                        case 24:
                            this.bitField |= 4;
                            this.read = input.readBool();
                            break;
                        case 32:
                            this.bitField |= 8;
                            this.time = input.readUInt64();
                            break;
                        case 42:
                            this.bitField |= 16;
                            this.extra = input.readBytes();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistryLite, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Marker interface for MessageItem and its builder.
     */
    public interface MessageItemOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Eight optional fields with bits 1 to 128 in field-number order: appKey and targetId (bytes),
     * msgType and status (signed 32-bit), timestamp (signed 64-bit), priority (signed 32-bit),
     * extra (bytes) and sequence (unsigned 64-bit).
     */
    public static final class FullMessage extends GeneratedMessageLite implements FullMessageOrBuilder {
        private static final FullMessage defaultInstance = new FullMessage();
        private ByteString appKey;
        private int bitField;
        private ByteString extra;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private int msgType;
        private int priority;
        private long sequence;
        private int status;
        private ByteString targetId;
        private long timestamp;

        private FullMessage() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private FullMessage(FullMessageBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default: empty byte strings, zero numbers and no presence bits.
            defaultInstance.appKey = ByteString.EMPTY;
            defaultInstance.targetId = ByteString.EMPTY;
            defaultInstance.msgType = 0;
            defaultInstance.status = 0;
            defaultInstance.timestamp = 0;
            defaultInstance.priority = 0;
            defaultInstance.extra = ByteString.EMPTY;
            defaultInstance.sequence = 0;
        }

        public static FullMessage getDefaultInstance() {
            return defaultInstance;
        }

        public FullMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasAppKey() {
            return (this.bitField & 1) == 1;
        }

        public ByteString getAppKey() {
            return this.appKey;
        }

        public boolean hasTargetId() {
            return (this.bitField & 2) == 2;
        }

        public ByteString getTargetId() {
            return this.targetId;
        }

        public boolean hasMsgType() {
            return (this.bitField & 4) == 4;
        }

        public int getMsgType() {
            return this.msgType;
        }

        public boolean hasStatus() {
            return (this.bitField & 8) == 8;
        }

        public int getStatus() {
            return this.status;
        }

        public boolean hasTimestamp() {
            return (this.bitField & 16) == 16;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasPriority() {
            return (this.bitField & 32) == 32;
        }

        public int getPriority() {
            return this.priority;
        }

        public boolean hasExtra() {
            return (this.bitField & 64) == 64;
        }

        public ByteString getExtra() {
            return this.extra;
        }

        /**
         * Bit 128 is the highest presence bit in this message.
         */
        public boolean hasSequence() {
            return (this.bitField & 128) == 128;
        }

        public long getSequence() {
            return this.sequence;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes fields 1 to 8 in order, each only when its bit is set.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeBytes(1, this.appKey);
            }
            if ((this.bitField & 2) == 2) {
                output.writeBytes(2, this.targetId);
            }
            if ((this.bitField & 4) == 4) {
                output.writeInt32(3, this.msgType);
            }
            if ((this.bitField & 8) == 8) {
                output.writeInt32(4, this.status);
            }
            if ((this.bitField & 16) == 16) {
                output.writeInt64(5, this.timestamp);
            }
            if ((this.bitField & 32) == 32) {
                output.writeInt32(6, this.priority);
            }
            if ((this.bitField & 64) == 64) {
                output.writeBytes(7, this.extra);
            }
            if ((this.bitField & 128) == 128) {
                output.writeUInt64(8, this.sequence);
            }
        }

        /**
         * Example: an 8-byte appKey, msgType 1 and sequence 300 give (1+1+8) + (1+1) + (1+2) = 15
         * bytes. A status of -1 would add 1 + 10 more.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, this.appKey);
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.targetId);
            }
            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.msgType);
            }
            if ((this.bitField & 8) == 8) {
                size += CodedOutputStream.computeInt32Size(4, this.status);
            }
            if ((this.bitField & 16) == 16) {
                size += CodedOutputStream.computeInt64Size(5, this.timestamp);
            }
            if ((this.bitField & 32) == 32) {
                size += CodedOutputStream.computeInt32Size(6, this.priority);
            }
            if ((this.bitField & 64) == 64) {
                size += CodedOutputStream.computeBytesSize(7, this.extra);
            }
            if ((this.bitField & 128) == 128) {
                size += CodedOutputStream.computeUInt64Size(8, this.sequence);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static FullMessageBuilder newBuilder() {
            return new FullMessageBuilder();
        }

        public FullMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        public static FullMessageBuilder newBuilderFrom(FullMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public FullMessageBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Same eight presence bits as FullMessage; no list.
         */
        public static final class FullMessageBuilder extends Builder<FullMessage, FullMessageBuilder> implements FullMessageOrBuilder {
            private ByteString appKey;
            private int bitField;
            private ByteString extra;
            private int msgType;
            private int priority;
            private long sequence;
            private int status;
            private ByteString targetId;
            private long timestamp;

            /**
             * Starts the three byte strings empty so none is ever null.
             */
            private FullMessageBuilder() {
                this.appKey = ByteString.EMPTY;
                this.targetId = ByteString.EMPTY;
                this.extra = ByteString.EMPTY;
            }

            /**
             * The complements -2 through -129 each drop one presence bit; -129 clears 128, the bit
             * for sequence.
             */
            public FullMessageBuilder clear() {
                super.clear();
                this.appKey = ByteString.EMPTY;
                this.bitField &= -2;
                this.targetId = ByteString.EMPTY;
                this.bitField &= -3;
                this.msgType = 0;
                this.bitField &= -5;
                this.status = 0;
                this.bitField &= -9;
                this.timestamp = 0;
                this.bitField &= -17;
                this.priority = 0;
                this.bitField &= -33;
                this.extra = ByteString.EMPTY;
                this.bitField &= -65;
                this.sequence = 0;
                this.bitField &= -129;
                return this;
            }

            public FullMessageBuilder clone() {
                return new FullMessageBuilder().mergeFrom(buildPartial());
            }

            public FullMessage getDefaultInstanceForType() {
                return FullMessage.getDefaultInstance();
            }

            public FullMessage build() {
                FullMessage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Bits map one-to-one, 1 through 128.
             */
            public FullMessage buildPartial() {
                FullMessage result = new FullMessage(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.appKey = this.appKey;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.targetId = this.targetId;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }
                result.msgType = this.msgType;
                if ((from_bitField & 8) == 8) {
                    to_bitField |= 8;
                }
                result.status = this.status;
                if ((from_bitField & 16) == 16) {
                    to_bitField |= 16;
                }
                result.timestamp = this.timestamp;
                if ((from_bitField & 32) == 32) {
                    to_bitField |= 32;
                }
                result.priority = this.priority;
                if ((from_bitField & 64) == 64) {
                    to_bitField |= 64;
                }
                result.extra = this.extra;
                if ((from_bitField & 128) == 128) {
                    to_bitField |= 128;
                }
                result.sequence = this.sequence;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * timestamp, priority and sequence are copied inline with bits 16, 32 and 128; the
             * others go through setters with the same effect.
             */
            public FullMessageBuilder mergeFrom(FullMessage other) {
                if (other == FullMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAppKey()) {
                    setAppKey(other.getAppKey());
                }
                if (other.hasTargetId()) {
                    setTargetId(other.getTargetId());
                }
                if (other.hasMsgType()) {
                    setMsgType(other.getMsgType());
                }
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasTimestamp()) {
                    long timestamp = other.getTimestamp();
                    this.bitField |= 16;
                    this.timestamp = timestamp;
                }
                if (other.hasPriority()) {
                    int priority = other.getPriority();
                    this.bitField |= 32;
                    this.priority = priority;
                }
                if (other.hasExtra()) {
                    setExtra(other.getExtra());
                }
                if (other.hasSequence()) {
                    long sequence = other.getSequence();
                    this.bitField |= 128;
                    this.sequence = sequence;
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tags 10, 18 and 58 are the byte fields 1, 2 and 7. 24, 32 and 48 are the int32
             * fields 3, 4 and 6, 40 is the int64 field 5, and 64 is the uint64 field 8, still a
             * single byte.
             */
            public FullMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.bitField |= 1;
                            this.appKey = input.readBytes();
                            break;
                        case 18:
                            this.bitField |= 2;
                            this.targetId = input.readBytes();
                            break;
                        case 24:
                            this.bitField |= 4;
                            this.msgType = input.readInt32();
                            break;
                        case 32:
                            this.bitField |= 8;
                            this.status = input.readInt32();
                            break;
                        case 40:
                            this.bitField |= 16;
                            this.timestamp = input.readInt64();
                            break;
                        case 48:
                            this.bitField |= 32;
                            this.priority = input.readInt32();
                            break;
                        case 58:
                            this.bitField |= 64;
                            this.extra = input.readBytes();
                            break;
                        case 64:
                            this.bitField |= 128;
                            this.sequence = input.readUInt64();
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
             * Rejects null before setting bit 1.
             */
            public FullMessageBuilder setAppKey(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 1;
                this.appKey = value;
                return this;
            }

            /**
             * Rejects null before setting bit 2.
             */
            public FullMessageBuilder setTargetId(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 2;
                this.targetId = value;
                return this;
            }

            /**
             * Marks msgType present; a negative value takes ten bytes as int32.
             */
            public FullMessageBuilder setMsgType(int value) {
                this.bitField |= 4;
                this.msgType = value;
                return this;
            }

            /**
             * Marks status present, including 0.
             */
            public FullMessageBuilder setStatus(int value) {
                this.bitField |= 8;
                this.status = value;
                return this;
            }

            /**
             * Rejects null before setting bit 64.
             */
            public FullMessageBuilder setExtra(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 64;
                this.extra = value;
                return this;
            }
        }
    }

    /**
     * Marker interface for FullMessage and its builder.
     */
    public interface FullMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds a signed 64-bit count (field 1, bit 1), a signed 32-bit type (field 2, bit 2) and
     * repeated signed 64-bit values (field 3). Values are int64 varints, so each negative entry
     * costs ten bytes plus its tag.
     */
    public static final class StatInfo extends GeneratedMessageLite implements StatInfoOrBuilder {
        private static final StatInfo defaultInstance = new StatInfo();
        private int bitField;
        private long count;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private int type;
        private List<Long> values;

        private StatInfo() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private StatInfo(StatInfoBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        static {
            // Default: count and type 0, an empty values list and no presence bits.
            defaultInstance.count = 0;
            defaultInstance.type = 0;
            defaultInstance.values = Collections.emptyList();
        }

        public static StatInfo getDefaultInstance() {
            return defaultInstance;
        }

        public StatInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasCount() {
            return (this.bitField & 1) == 1;
        }

        public long getCount() {
            return this.count;
        }

        public boolean hasType() {
            return (this.bitField & 2) == 2;
        }

        public int getType() {
            return this.type;
        }

        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Writes count, then type, then each value with its own field-3 tag.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                output.writeInt64(1, this.count);
            }
            if ((this.bitField & 2) == 2) {
                output.writeInt32(2, this.type);
            }
            for (int i = 0; i < this.values.size(); i++) {
                output.writeInt64(3, this.values.get(i).longValue());
            }
        }

        /**
         * Example: count 2, type 0 but set, and values [-1, 3] give (1+1) + (1+1) + (10+1) + 2 tag
         * bytes = 17.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt64Size(1, this.count);
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.type);
            }
            int dataSize = 0;
            for (int i = 0; i < this.values.size(); i++) {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(this.values.get(i).longValue());
            }
            // Field 3 with varint wire type has the one-byte tag 24, one per value.
            size = (size + dataSize) + (this.values.size() * 1);
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static StatInfoBuilder newBuilder() {
            return new StatInfoBuilder();
        }

        public StatInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        public static StatInfoBuilder newBuilderFrom(StatInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public StatInfoBuilder toBuilder() {
            return newBuilderFrom(this);
        }

        /**
         * Bits 1 and 2 are presence; bit 4 marks values as this builder's own mutable list.
         */
        public static final class StatInfoBuilder extends Builder<StatInfo, StatInfoBuilder> implements StatInfoOrBuilder {
            private int bitField;
            private long count;
            private int type;
            private List<Long> values;

            /**
             * Starts values at the shared empty list.
             */
            private StatInfoBuilder() {
                this.values = Collections.emptyList();
            }

            /**
             * Clears count and type presence and the list flag with -2, -3 and -5.
             */
            public StatInfoBuilder clear() {
                super.clear();
                this.count = 0;
                this.bitField &= -2;
                this.type = 0;
                this.bitField &= -3;
                this.values = Collections.emptyList();
                this.bitField &= -5;
                return this;
            }

            public StatInfoBuilder clone() {
                return new StatInfoBuilder().mergeFrom(buildPartial());
            }

            public StatInfo getDefaultInstanceForType() {
                return StatInfo.getDefaultInstance();
            }

            public StatInfo build() {
                StatInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Carries bits 1 and 2 into the message. A mutable list is frozen and bit 4 cleared
             * before sharing.
             */
            public StatInfo buildPartial() {
                StatInfo result = new StatInfo(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }
                result.count = this.count;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.type = this.type;
                if ((this.bitField & 4) == 4) {
                    this.values = Collections.unmodifiableList(this.values);
                    this.bitField &= -5;
                }
                result.values = this.values;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * count and type follow last-wins; values concatenate with the builder's first.
             */
            public StatInfoBuilder mergeFrom(StatInfo other) {
                if (other == StatInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (!other.values.isEmpty()) {
                    if (this.values.isEmpty()) {
                        this.values = other.values;
                        this.bitField &= -5;
                    } else {
                        ensureValuesIsMutable();
                        this.values.addAll(other.values);
                    }
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * 8 sets count and 16 sets type. 24 is one value and 26 a packed block of values.
             */
            public StatInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.count = input.readInt64();
                            break;
                        case 16:
                            this.bitField |= 2;
                            this.type = input.readInt32();
                            break;
                        case 24:
                            ensureValuesIsMutable();
                            this.values.add(Long.valueOf(input.readInt64()));
                            break;
                        case 26:
                            // Bounds the packed values to the declared length, then restores the
                            // outer limit.
                            int length = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                ensureValuesIsMutable();
                                this.values.add(Long.valueOf(input.readInt64()));
                            }
                            input.popLimit(length);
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
             * Marks count present even when 0.
             */
            public StatInfoBuilder setCount(long value) {
                this.bitField |= 1;
                this.count = value;
                return this;
            }

            /**
             * Marks type present; negatives take ten bytes as int32.
             */
            public StatInfoBuilder setType(int value) {
                this.bitField |= 2;
                this.type = value;
                return this;
            }

            /**
             * Copies values into an ArrayList once and sets bit 4; later adds go in place.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField & 4) != 4) {
                    this.values = new ArrayList(this.values);
                    this.bitField |= 4;
                }
            }

            /**
             * Appends in iteration order after one mutability check; duplicates are kept.
             */
            public StatInfoBuilder addAllValues(Iterable<? extends Long> values) {
                ensureValuesIsMutable();
                Builder.addAll(values, this.values);
                return this;
            }
        }
    }

    /**
     * Marker interface for StatInfo and its builder.
     */
    public interface StatInfoOrBuilder extends MessageLiteOrBuilder {
    }
}
