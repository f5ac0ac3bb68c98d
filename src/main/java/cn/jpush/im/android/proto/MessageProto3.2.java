package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.InvalidProtocolBufferException;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageProto3 {

    /**
     * Immutable message holding a repeated field 1 of Batch items. Each item is written as its own
     * length-delimited record, so concatenating two encodings yields the items of both.
     */
    public static final class BatchMessage extends GeneratedMessageLite implements BatchMessageOrBuilder {
        private static final BatchMessage defaultInstance = new BatchMessage();
        /**
         * Shared with the builder that produced it. buildPartialMessage wraps it unmodifiable
         * first, so callers cannot change it through getItemsList.
         */
        private List<Batch> items_;

        private BatchMessage() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private BatchMessage(BatchMessageBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final List<Batch> getItemsList() {
            return this.items_;
        }

        @Override
        public final boolean isInitialized() {
            // -1 means not yet computed. There are no required fields, so the cached answer is
            // always 1 and isInitialized never returns false.
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before writing. Messages are immutable after build, so the
            // cached value stays correct.
            getSerializedSize();
            for (int i = 0; i < this.items_.size(); i++) {
                output.writeMessage(1, this.items_.get(i));
            }
        }

        private int memoizedSerializedSize;

        @Override
        public final int getSerializedSize() {
            // -1 is the "not computed" sentinel. An empty list caches 0, which is distinct from
            // it.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.items_.size(); i++) {
                // Each item costs its tag byte, a varint length and its body. For example, a
                // 3-byte item adds 1 + 1 + 3 = 5.
                size += CodedOutputStream.computeMessageSize(1, this.items_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static BatchMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Parsing goes through a fresh builder, so the returned message never shares a list
            // with another builder.
            return BatchMessageBuilder.buildParsed((BatchMessageBuilder) BatchMessageBuilder.create().mergeFrom(data));
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return BatchMessageBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return BatchMessageBuilder.create().mergeFrom(this);
        }

        public static BatchMessage getDefaultInstance() {
            return defaultInstance;
        }

        static {
            // Runs after defaultInstance is built, so the default instance gets an empty list.
            // getItemsList therefore never returns null on it.
            defaultInstance.items_ = Collections.emptyList();
        }

        private int memoizedIsInitialized;

        public static final class BatchMessageBuilder extends GeneratedMessageLite.Builder implements BatchMessageOrBuilder {
            /**
             * Bit 1 means items_ is a private ArrayList this builder may mutate. When it is clear,
             * items_ may be an immutable or shared list and must be copied before any add.
             */
            private int bitField0_;
            private List<Batch> items_ = Collections.emptyList();

            private BatchMessageBuilder() {
            }

            static BatchMessageBuilder create() {
                return new BatchMessageBuilder();
            }

            private BatchMessageBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    // readTag returns 0 at end of input, which ends a normal parse.
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // 10 is field 1 with wire type 2 (1 << 3 | 2). Any other tag, including field
                    // 1 sent with another wire type, goes to parseUnknownField.
                    if (tag != 10) {
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message without error.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                        continue;
                    }
                    // field 1: one length-delimited Batch item
                    Batch.BatchBuilder subBuilder = Batch.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    Batch batch = subBuilder.buildMessage();
                    // Items are appended in wire order. Repeated occurrences of field 1 accumulate
                    // rather than overwrite.
                    ensureItemsIsMutable();
                    this.items_.add(batch);
                }
            }

            static BatchMessage buildParsed(BatchMessageBuilder builder) throws InvalidProtocolBufferException {
                // Always passes here because isInitialized is constant true. The check only turns
                // a failure into InvalidProtocolBufferException for parse callers.
                BatchMessage result = builder.buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            private BatchMessageBuilder clearAll() {
                super.clear_2();
                this.items_ = Collections.emptyList();
                // -2 is ~1 and clears the mutable-list bit. The next add must copy emptyList
                // before writing.
                this.bitField0_ &= -2;
                return this;
            }

            private BatchMessageBuilder copy() {
                // Freezing the list here also clears bit 1 in this builder. The copy and the
                // original then share one unmodifiable list, and each copies before its own next
                // add.
                return new BatchMessageBuilder().mergeFrom(buildPartialMessage());
            }

            private BatchMessage buildPartialMessage() {
                BatchMessage result = new BatchMessage(this);
                // Wraps the list only while this builder owns it. After that the builder treats it
                // as shared, so later adds cannot reach the built message.
                if ((this.bitField0_ & 1) == 1) {
                    this.items_ = Collections.unmodifiableList(this.items_);
                    this.bitField0_ &= -2;
                }
                result.items_ = this.items_;
                return result;
            }

            private void ensureItemsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    // Copies whatever list is present: emptyList, another message's list, or one
                    // already frozen into a built message.
                    this.items_ = new ArrayList<>(this.items_);
                    this.bitField0_ |= 1;
                }
            }

            public final BatchMessageBuilder mergeFrom(BatchMessage other) {
                // Identity check. The default instance has no items, so merging it would change
                // nothing.
                if (other == BatchMessage.getDefaultInstance()) {
                    return this;
                }
                if (!other.items_.isEmpty()) {
                    if (this.items_.isEmpty()) {
                        // Adopts the other message's immutable list without copying. Clearing bit
                        // 1 forces a copy before this builder appends to it.
                        this.items_ = other.items_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureItemsIsMutable();
                        // Appends after existing items. Merging A then B keeps A's items first.
                        this.items_.addAll(other.items_);
                    }
                }
                return this;
            }

            @Override
            public final MessageLite build() {
                BatchMessage result = buildPartialMessage();
                if (!result.isInitialized()) {
                    // Never thrown with this isInitialized, but unlike buildParsed it surfaces as
                    // an unchecked uninitialized-message exception.
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearAll();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearAll();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return copy();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return BatchMessage.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return BatchMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                // No required fields, so a builder is always buildable.
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                // Throws ClassCastException when given any other message type.
                return mergeFrom((BatchMessage) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }
        }
    }

    public interface BatchMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Immutable message with four optional fields: bool 1 and bytes 2, 3 and 4. bitField0_ bits 1,
     * 2, 4 and 8 record which fields were set.
     */
    public static final class ContentInfo extends GeneratedMessageLite implements ContentInfoOrBuilder {
        private static final ContentInfo defaultInstance = new ContentInfo();
        private int bitField0_;
        private boolean flag_;
        private ByteString keyBytes_;
        private ByteString valueBytes_;
        /**
         * Unset byte fields hold ByteString.EMPTY, never null, because the setters reject null.
         * Check the has-method to tell "unset" from "set to empty".
         */
        private ByteString extraBytes_;

        private ContentInfo() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ContentInfo(ContentInfoBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static ContentInfoBuilder newBuilder(ContentInfo prototype) {
            return ContentInfoBuilder.create().mergeFrom(prototype);
        }

        public static ContentInfoBuilder newBuilder() {
            return ContentInfoBuilder.create();
        }

        public final boolean hasFlag() {
            return (this.bitField0_ & 1) == 1;
        }

        public final boolean getFlag() {
            return this.flag_;
        }

        public final boolean hasKeyBytes() {
            return (this.bitField0_ & 2) == 2;
        }

        public final ByteString getKeyBytes() {
            return this.keyBytes_;
        }

        public final boolean hasValueBytes() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final ByteString getValueBytes() {
            return this.valueBytes_;
        }

        public final boolean hasExtraBytes() {
            return (this.bitField0_ & 8) == 8;
        }

        public final ByteString getExtraBytes() {
            return this.extraBytes_;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            // Fields are written in ascending field number, and only when their has-bit is set. A
            // field explicitly set to false or EMPTY is still written.
            if ((this.bitField0_ & 1) == 1) {
                output.writeBool(1, this.flag_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.keyBytes_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.valueBytes_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, this.extraBytes_);
            }
        }

        private int memoizedSerializedSize;

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // The first term starts from 0, so assignment equals addition. A bool costs 2
                // bytes: one tag byte and one value byte.
                size = 0 + CodedOutputStream.computeBoolSize(1, this.flag_);
            }
            if ((this.bitField0_ & 2) == 2) {
                // Tag byte, varint length, then the bytes. For example, flag set plus a 5-byte key
                // gives 2 + (1 + 1 + 5) = 9.
                size += CodedOutputStream.computeBytesSize(2, this.keyBytes_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, this.valueBytes_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, this.extraBytes_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return ContentInfoBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return ContentInfoBuilder.create().mergeFrom(this);
        }

        public static ContentInfo getDefaultInstance() {
            return defaultInstance;
        }

        static {
            defaultInstance.flag_ = false;
            defaultInstance.keyBytes_ = ByteString.EMPTY;
            defaultInstance.valueBytes_ = ByteString.EMPTY;
            defaultInstance.extraBytes_ = ByteString.EMPTY;
        }

        private int memoizedIsInitialized;

        public static final class ContentInfoBuilder extends GeneratedMessageLite.Builder implements ContentInfoOrBuilder {
            private int bitField0_;
            private boolean flag_;
            private ByteString keyBytes_ = ByteString.EMPTY;
            private ByteString valueBytes_ = ByteString.EMPTY;
            private ByteString extraBytes_ = ByteString.EMPTY;

            private ContentInfoBuilder() {
            }

            private ContentInfoBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // 8, 18, 26 and 34 are fields 1 to 4: bool as varint (wire type 0), the rest
                    // as length-delimited (wire type 2). A field seen twice keeps the last value.
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                                        return this;
                                    }
                                    continue;
                                }
                                this.bitField0_ |= 8;
                                this.extraBytes_ = input.readBytes();
                                continue;
                            }
                            this.bitField0_ |= 4;
                            this.valueBytes_ = input.readBytes();
                            continue;
                        }
                        this.bitField0_ |= 2;
                        this.keyBytes_ = input.readBytes();
                        continue;
                    }
                    this.bitField0_ |= 1;
                    this.flag_ = input.readBool();
                }
            }

            static ContentInfoBuilder create() {
                return new ContentInfoBuilder();
            }

            private ContentInfoBuilder clearAll() {
                super.clear_2();
                this.flag_ = false;
                // -2, -3, -5 and -9 are ~1, ~2, ~4 and ~8. Each clears the has-bit of the field
                // reset just above it.
                this.bitField0_ &= -2;
                this.keyBytes_ = ByteString.EMPTY;
                this.bitField0_ &= -3;
                this.valueBytes_ = ByteString.EMPTY;
                this.bitField0_ &= -5;
                this.extraBytes_ = ByteString.EMPTY;
                this.bitField0_ &= -9;
                return this;
            }

            private ContentInfoBuilder copy() {
                return new ContentInfoBuilder().mergeFrom(buildPartialMessage());
            }

            public final ContentInfoBuilder mergeFrom(ContentInfo other) {
                // The default instance has no has-bits set, so skipping it matches the general
                // path.
                if (other == ContentInfo.getDefaultInstance()) {
                    return this;
                }
                // Only fields set in other overwrite this builder. Unset fields in other leave
                // existing values alone.
                if (other.hasFlag()) {
                    setFlag(other.getFlag());
                }
                if (other.hasKeyBytes()) {
                    setKeyBytes(other.getKeyBytes());
                }
                if (other.hasValueBytes()) {
                    setValueBytes(other.getValueBytes());
                }
                if (other.hasExtraBytes()) {
                    setExtraBytes(other.getExtraBytes());
                }
                return this;
            }

            public final ContentInfoBuilder setKeyBytes(ByteString value) {
                // Rejecting null keeps every byte field non-null, which writeTo and
                // getSerializedSize rely on.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.keyBytes_ = value;
                return this;
            }

            public final ContentInfoBuilder setFlag(boolean value) {
                this.bitField0_ |= 1;
                this.flag_ = value;
                return this;
            }

            public final ContentInfo buildMessage() {
                ContentInfo result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final ContentInfoBuilder setValueBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.valueBytes_ = value;
                return this;
            }

            public final ContentInfo buildPartialMessage() {
                ContentInfo result = new ContentInfo(this);
                // Values are copied whether set or not. Has-bits travel separately, so an unset
                // field reads as its default and is left off the wire.
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    // Plain assignment is fine because to_bitField0_ is still 0 at this point.
                    to_bitField0_ = 1;
                }
                result.flag_ = this.flag_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.keyBytes_ = this.keyBytes_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.valueBytes_ = this.valueBytes_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.extraBytes_ = this.extraBytes_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            public final ContentInfoBuilder setExtraBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.extraBytes_ = value;
                return this;
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearAll();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearAll();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return copy();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return ContentInfo.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return ContentInfo.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((ContentInfo) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }
        }
    }

    public interface ContentInfoOrBuilder extends MessageLiteOrBuilder {
    }

    public interface BodyOrBuilder extends MessageLiteOrBuilder {
    }

    public interface HeaderOrBuilder extends MessageLiteOrBuilder {
    }

    public interface AckOrBuilder extends MessageLiteOrBuilder {
    }

    public interface AckInfoOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ContactOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Immutable message with two optional uint64 fields, 1 and 2. Values are held in Java long, so
     * values above Long.MAX_VALUE appear negative.
     */
    public static final class TimestampPair extends GeneratedMessageLite implements TimestampPairOrBuilder {
        private static final TimestampPair defaultInstance = new TimestampPair();
        private int bitField0_;
        private long first_;
        private long second_;

        private TimestampPair() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private TimestampPair(TimestampPairBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static TimestampPairBuilder newBuilder(TimestampPair prototype) {
            return TimestampPairBuilder.create().mergeFrom(prototype);
        }

        public static TimestampPairBuilder newBuilder() {
            return TimestampPairBuilder.create();
        }

        public final boolean hasFirst() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getFirst() {
            return this.first_;
        }

        public final boolean hasSecond() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final long getSecond() {
            return this.second_;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                // Negative longs encode as 10-byte varints under uint64. For example, -1 takes 1 +
                // 10 = 11 bytes with its tag.
                output.writeUInt64(1, this.first_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeUInt64(2, this.second_);
            }
        }

        private int memoizedSerializedSize;

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Tag byte plus varint. For example, first_ = 300 gives 1 + 2 = 3 bytes, and
                // first_ = 0 gives 2 when set.
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.first_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeUInt64Size(2, this.second_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return TimestampPairBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return TimestampPairBuilder.create().mergeFrom(this);
        }

        public static TimestampPair getDefaultInstance() {
            return defaultInstance;
        }

        static {
            defaultInstance.first_ = 0L;
            defaultInstance.second_ = 0L;
        }

        private int memoizedIsInitialized;

        public static final class TimestampPairBuilder extends GeneratedMessageLite.Builder implements TimestampPairOrBuilder {
            private int bitField0_;
            private long first_;
            private long second_;

            private TimestampPairBuilder() {
            }

            private TimestampPairBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // 8 and 16 are fields 1 and 2 as varints (wire type 0). A repeated field keeps
                    // the last value read.
                    if (tag != 8) {
                        if (tag != 16) {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            continue;
                        }
                        this.bitField0_ |= 2;
                        this.second_ = input.readUInt64();
                        continue;
                    }
                    this.bitField0_ |= 1;
                    this.first_ = input.readUInt64();
                }
            }

            static TimestampPairBuilder create() {
                return new TimestampPairBuilder();
            }

            private TimestampPairBuilder clearAll() {
                super.clear_2();
                this.first_ = 0L;
                // -2 and -3 clear the has-bits for first_ and second_ respectively.
                this.bitField0_ &= -2;
                this.second_ = 0L;
                this.bitField0_ &= -3;
                return this;
            }

            private TimestampPairBuilder copy() {
                return new TimestampPairBuilder().mergeFrom(buildPartialMessage());
            }

            public final TimestampPairBuilder setFirst(long value) {
                this.bitField0_ |= 1;
                this.first_ = value;
                return this;
            }

            public final TimestampPairBuilder mergeFrom(TimestampPair other) {
                if (other == TimestampPair.getDefaultInstance()) {
                    return this;
                }
                if (other.hasFirst()) {
                    setFirst(other.getFirst());
                }
                if (other.hasSecond()) {
                    // Sets value and has-bit 2 directly, matching what setFirst does for bit 1.
                    long second = other.getSecond();
                    this.bitField0_ |= 2;
                    this.second_ = second;
                }
                return this;
            }

            public final TimestampPair buildMessage() {
                TimestampPair result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final TimestampPair buildPartialMessage() {
                TimestampPair result = new TimestampPair(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 1;
                }
                result.first_ = this.first_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.second_ = this.second_;
                // Only the has-bits set in this builder carry over. An unset field reads as 0 and
                // is not written.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearAll();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearAll();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return copy();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return TimestampPair.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return TimestampPair.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((TimestampPair) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }
        }
    }

    public interface TimestampPairOrBuilder extends MessageLiteOrBuilder {
    }
}
