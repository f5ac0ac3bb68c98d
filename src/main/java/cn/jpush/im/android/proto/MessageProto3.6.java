package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class MessageProto3 {

    public interface AckInfoOrBuilder extends MessageLiteOrBuilder {

    }

    public interface AckOrBuilder extends MessageLiteOrBuilder {

    }

    public interface BodyOrBuilder extends MessageLiteOrBuilder {

    }

    public interface MemberListOrBuilder extends MessageLiteOrBuilder {

    }

    /**
     * Immutable message with five optional fields numbered 1 to 5. Each field has a has-bit in
     * bitField0, and only fields with their bit set are sized and written.
     */
    public static final class MessageContent extends GeneratedMessageLite implements MessageContentOrBuilder {
        /**
         * Shared empty message with no has-bits set. mergeFrom compares against it by identity.
         */
        private static final MessageContent defaultInstance = new MessageContent();

        private int bitField0;

        private long timestamp;

        private int type;

        // optional
        private long sentTime;

        // optional
        private long readTime;

        private ByteString payload;

        private int memoizedIsInitialized;

        private int memoizedSerializedSize;

        static {
            // Explicit defaults. The payload starts as the empty ByteString, so getPayload on the
            // default instance does not return null.
            defaultInstance.timestamp = 0L;
            defaultInstance.type = 0;
            defaultInstance.sentTime = 0L;
            defaultInstance.readTime = 0L;
            defaultInstance.payload = ByteString.EMPTY;
        }

        private MessageContent() {
            // -1 in both caches means not yet computed.
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private MessageContent(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /* synthetic */ MessageContent(Builder builder, byte b) {
            this(builder);
        }

        public static MessageContent getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder(MessageContent prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Bit 1 of the mask. Type, sentTime, readTime and payload use bits 2, 4, 8 and 16.
         */
        public final boolean hasTimestamp() {
            return (this.bitField0 & 1) == 1;
        }

        /**
         * Returns 0 when the field is unset; hasTimestamp tells an unset field from an explicit 0.
         */
        public final long getTimestamp() {
            return this.timestamp;
        }

        public final boolean hasType() {
            return (this.bitField0 & 2) == 2;
        }

        public final int getType() {
            return this.type;
        }

        public final boolean hasSentTime() {
            return (this.bitField0 & 4) == 4;
        }

        public final long getSentTime() {
            return this.sentTime;
        }

        public final boolean hasReadTime() {
            return (this.bitField0 & 8) == 8;
        }

        public final long getReadTime() {
            return this.readTime;
        }

        public final boolean hasPayload() {
            return (this.bitField0 & 16) == 16;
        }

        public final ByteString getPayload() {
            return this.payload;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            // -1 marks the size as not yet computed. After the first call the cached value is
            // reused, so fields must not change once it is computed.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                // Worked size: a timestamp of 300 needs one tag byte plus a two-byte varint, 3
                // bytes in all. Any negative int64 takes a full 10-byte varint plus the tag.
                size += CodedOutputStream.computeInt64Size(1, this.timestamp);
            }
            if ((this.bitField0 & 2) == 2) {
                // A negative int32 is sign-extended to 64 bits, so type -1 costs 11 bytes while
                // type 5 costs 2.
                size += CodedOutputStream.computeInt32Size(2, this.type);
            }
            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeInt64Size(3, this.sentTime);
            }
            if ((this.bitField0 & 8) == 8) {
                size += CodedOutputStream.computeInt64Size(4, this.readTime);
            }
            if ((this.bitField0 & 16) == 16) {
                // Bytes cost the tag, a length varint and the data. A 3-byte payload is 1 + 1 + 3
                // = 5 bytes, and an empty payload with its bit set still costs 2.
                size += CodedOutputStream.computeBytesSize(5, this.payload);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so the check always passes. The 1 stored below lets
            // later calls skip straight to the cached answer.
            int initialized = this.memoizedIsInitialized;
            if (initialized != -1) {
                return initialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before writing; the returned value is not used here.
            getSerializedSize();
            // Fields are written in ascending field number under the same bit tests as
            // getSerializedSize, so the written length matches the computed size.
            if ((this.bitField0 & 1) == 1) {
                output.writeInt64(1, this.timestamp);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeInt32(2, this.type);
            }
            if ((this.bitField0 & 4) == 4) {
                output.writeInt64(3, this.sentTime);
            }
            if ((this.bitField0 & 8) == 8) {
                output.writeInt64(4, this.readTime);
            }
            if ((this.bitField0 & 16) == 16) {
                output.writeBytes(5, this.payload);
            }
        }

        /**
         * Mutable counterpart holding its own copy of the fields and has-bits. build and
         * buildPartial snapshot them into a new MessageContent.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder
                implements MessageContentOrBuilder {
            private int bitField0;

            private long timestamp;

            private int type;

            private long sentTime;

            private long readTime;

            private ByteString payload;

            private Builder() {
                // The payload starts empty, so a message built without one returns an empty value
                // rather than null.
                this.payload = ByteString.EMPTY;
            }

            private Builder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    // readTag yields 0 at the end of the input. That ends the loop and returns the
                    // builder with whatever was merged so far.
                    if (tag != 0) {
                        switch (tag) {
                            // Each tag is the field number shifted left by three, ORed with the
                            // wire type. Field 1 as a varint is 1<<3|0 = 8, and fields 2, 3 and 4
                            // give 16, 24 and 32.
                            case 8:
                                // A field repeated in the input overwrites the earlier value, so
                                // the last occurrence wins.
                                this.bitField0 |= 1;
                                this.timestamp = input.readInt64();
                                continue;
                            case 16:
                                this.bitField0 |= 2;
                                this.type = input.readInt32();
                                continue;
                            case 24:
                                this.bitField0 |= 4;
                                this.sentTime = input.readInt64();
                                continue;
                            case 32:
                                this.bitField0 |= 8;
                                this.readTime = input.readInt64();
                                continue;
                            // Field 5 is length-delimited (wire type 2), so its tag is 5<<3|2 =
                            // 42. A varint on field 5 (tag 40) goes to parseUnknownField instead.
                            case 42:
                                this.bitField0 |= 16;
                                this.payload = input.readBytes();
                                continue;
                        }
                        // Unknown tags are skipped. A false result stops parsing early, as for an
                        // end-group tag, and the fields read before it stay in the builder.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            }

            private Builder clearFields() {
                super.clear_2();
                this.timestamp = 0;
                // -2 is ~1, so this clears only the timestamp bit. The masks -3, -5, -9 and -17
                // below clear bits 2, 4, 8 and 16 in turn. Each value is reset together with its
                // bit, so a cleared field reads back as its default.
                this.bitField0 &= -2;
                this.type = 0;
                this.bitField0 &= -3;
                this.sentTime = 0;
                this.bitField0 &= -5;
                this.readTime = 0;
                this.bitField0 &= -9;
                this.payload = ByteString.EMPTY;
                this.bitField0 &= -17;
                return this;
            }

            private Builder cloneBuilder() {
                Builder builder = new Builder();
                // Copies through an intermediate message. The clone gets only fields whose bits
                // are set, and later changes to either builder do not reach the other.
                return builder.mergeFrom(buildPartialImpl());
            }

            public final Builder mergeFrom(MessageContent other) {
                // This is an identity check only. The shared default has no bits set, so merging
                // it changes nothing. Any other message is merged field by field, and only fields
                // whose has-bit is set overwrite this builder.
                if (other == MessageContent.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTimestamp()) {
                    long timestamp = other.getTimestamp();
                    this.bitField0 |= 1;
                    this.timestamp = timestamp;
                }
                if (other.hasType()) {
                    int type = other.getType();
                    this.bitField0 |= 2;
                    this.type = type;
                }
                if (other.hasSentTime()) {
                    long sentTime = other.getSentTime();
                    this.bitField0 |= 4;
                    this.sentTime = sentTime;
                }
                if (other.hasReadTime()) {
                    long readTime = other.getReadTime();
                    this.bitField0 |= 8;
                    this.readTime = readTime;
                }
                if (other.hasPayload()) {
                    ByteString payload = other.getPayload();
                    // A null payload throws NullPointerException before the has-bit is set, so
                    // this field of the builder is left as it was.
                    if (payload == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0 |= 16;
                    this.payload = payload;
                }
                return this;
            }

            public final MessageContent buildPartialImpl() {
                // Values are copied whether or not their bit is set. The builder only changes a
                // value together with its bit, so an unset field carries its default.
                MessageContent messageContent = new MessageContent(this, (byte) 0);
                int i = 0;
                if ((this.bitField0 & 1) == 1) {
                    i = 0 | 1;
                }
                messageContent.timestamp = this.timestamp;
                if ((this.bitField0 & 2) == 2) {
                    i |= 2;
                }
                messageContent.type = this.type;
                if ((this.bitField0 & 4) == 4) {
                    i |= 4;
                }
                messageContent.sentTime = this.sentTime;
                if ((this.bitField0 & 8) == 8) {
                    i |= 8;
                }
                messageContent.readTime = this.readTime;
                if ((this.bitField0 & 16) == 16) {
                    i |= 16;
                }
                messageContent.payload = this.payload;
                // The message gets a fresh mask rebuilt from the builder's bits, covering only
                // bits 1 to 16.
                messageContent.bitField0 = i;
                return messageContent;
            }

            @Override
            public final MessageLite build() {
                // isInitialized always returns true for this type, so build returns the same
                // message buildPartial would.
                MessageContent messageContent = buildPartialImpl();
                if (messageContent.isInitialized()) {
                    return messageContent;
                }
                throw newUninitializedMessageException(messageContent);
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialImpl();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                // Every clear entry point routes to clearFields, so each resets the same state.
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                // Every clone entry point routes to cloneBuilder and returns an equivalent
                // builder.
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return MessageContent.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return MessageContent.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Both stream entry points share parseFields.
                return parseFields(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                // Casts to MessageContent, so a message of another type throws ClassCastException.
                return mergeFrom((MessageContent) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFields(input, extensionRegistry);
            }
        }
    }

    public interface MessageContentOrBuilder extends MessageLiteOrBuilder {

    }

    public interface MessageOrBuilder extends MessageLiteOrBuilder {

    }

    /**
     * Message with three optional fields: timestamp (field 1, int64), status (field 2, int32) and
     * code (field 3, int32). They are tracked by bits 1, 2 and 4 of bitField0.
     */
    public static final class MessageStatus extends GeneratedMessageLite implements MessageStatusOrBuilder {
        private static final MessageStatus defaultInstance = new MessageStatus();

        private int bitField0;

        private long timestamp;

        // optional
        private int status;

        // optional
        private int code;

        private int memoizedIsInitialized;

        private int memoizedSerializedSize;

        static {
            defaultInstance.timestamp = 0L;
            defaultInstance.status = 0;
            defaultInstance.code = 0;
        }

        private MessageStatus() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private MessageStatus(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /* synthetic */ MessageStatus(Builder builder, byte b) {
            this(builder);
        }

        public static Builder newBuilder(MessageStatus prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static MessageStatus getDefaultInstance() {
            return defaultInstance;
        }

        public final boolean hasTimestamp() {
            return (this.bitField0 & 1) == 1;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final boolean hasStatus() {
            return (this.bitField0 & 2) == 2;
        }

        public final int getStatus() {
            return this.status;
        }

        public final boolean hasCode() {
            return (this.bitField0 & 4) == 4;
        }

        public final int getCode() {
            return this.code;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            // -1 means not yet computed. The cached size is returned afterwards.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.computeInt64Size(1, this.timestamp);
            }
            if ((this.bitField0 & 2) == 2) {
                // Negative int32 values are sign-extended, so status -1 costs 11 bytes while
                // status 5 costs 2.
                size += CodedOutputStream.computeInt32Size(2, this.status);
            }
            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.code);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final boolean isInitialized() {
            int initialized = this.memoizedIsInitialized;
            if (initialized != -1) {
                return initialized == 1;
            }
            // No required fields, so this always passes and caches 1.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before the fields are written in ascending field order.
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeInt64(1, this.timestamp);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeInt32(2, this.status);
            }
            if ((this.bitField0 & 4) == 4) {
                output.writeInt32(3, this.code);
            }
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder
                implements MessageStatusOrBuilder {
            private int bitField0;

            private long timestamp;

            private int status;

            private int code;

            private Builder() {
            }

            private Builder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    // A tag of 0 means end of input and returns the builder.
                    int tag = input.readTag();
                    if (tag != 0) {
                        switch (tag) {
                            // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type.
                            // Anything else, including a length-delimited field 2 (tag 18), goes
                            // to parseUnknownField.
                            case 8:
                                this.bitField0 |= 1;
                                this.timestamp = input.readInt64();
                                continue;
                            case 16:
                                this.bitField0 |= 2;
                                this.status = input.readInt32();
                                continue;
                            case 24:
                                this.bitField0 |= 4;
                                this.code = input.readInt32();
                                continue;
                        }
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            }

            private Builder clearFields() {
                super.clear_2();
                this.timestamp = 0;
                // -2 is ~1 and clears bit 1; -3 and -5 below clear bits 2 and 4. Each value is
                // reset with its bit.
                this.bitField0 &= -2;
                this.status = 0;
                this.bitField0 &= -3;
                this.code = 0;
                this.bitField0 &= -5;
                return this;
            }

            private Builder cloneBuilder() {
                // The clone copies only fields whose has-bits are set, through an intermediate
                // message.
                return new Builder().mergeFrom(buildPartialImpl());
            }

            public final Builder mergeFrom(MessageStatus other) {
                // Identity check against the shared default, which has no bits set. Other messages
                // merge only their set fields.
                if (other == MessageStatus.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTimestamp()) {
                    long timestamp = other.getTimestamp();
                    this.bitField0 |= 1;
                    this.timestamp = timestamp;
                }
                if (other.hasStatus()) {
                    int status = other.getStatus();
                    this.bitField0 |= 2;
                    this.status = status;
                }
                if (other.hasCode()) {
                    int code = other.getCode();
                    this.bitField0 |= 4;
                    this.code = code;
                }
                return this;
            }

            public final MessageStatus buildPartialImpl() {
                MessageStatus messageStatus = new MessageStatus(this, (byte) 0);
                int i = 0;
                if ((this.bitField0 & 1) == 1) {
                    i = 0 | 1;
                }
                // Values are copied regardless of their bit. An unset field in the builder always
                // holds its default.
                messageStatus.timestamp = this.timestamp;
                if ((this.bitField0 & 2) == 2) {
                    i |= 2;
                }
                messageStatus.status = this.status;
                if ((this.bitField0 & 4) == 4) {
                    i |= 4;
                }
                messageStatus.code = this.code;
                messageStatus.bitField0 = i;
                return messageStatus;
            }

            @Override
            public final MessageLite build() {
                MessageStatus messageStatus = buildPartialImpl();
                // isInitialized always returns true here, so build behaves like buildPartial.
                if (messageStatus.isInitialized()) {
                    return messageStatus;
                }
                throw newUninitializedMessageException(messageStatus);
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialImpl();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return MessageStatus.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return MessageStatus.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFields(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                // Casts to MessageStatus, so a message of another type throws ClassCastException.
                return mergeFrom((MessageStatus) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFields(input, extensionRegistry);
            }
        }
    }

    public interface MessageStatusOrBuilder extends MessageLiteOrBuilder {

    }

    /**
     * Message with optional seconds (field 1) and nanos (field 2), both written as int64 varints.
     * Bits 1 and 2 of bitField0 track presence.
     */
    public final static class MessageTimestamp extends GeneratedMessageLite implements ContactOrBuilder {
        private static final MessageTimestamp defaultInstance = new MessageTimestamp();

        private int bitField0;

        // optional
        private long seconds;

        // optional
        private long nanos;

        private int memoizedIsInitialized;

        private int memoizedSerializedSize;

        static {
            defaultInstance.seconds = 0L;
            defaultInstance.nanos = 0L;
        }

        private MessageTimestamp() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private MessageTimestamp(MessageTimestampBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /* synthetic */ MessageTimestamp(MessageTimestampBuilder builder, byte b) {
            this(builder);
        }

        public static MessageTimestampBuilder newBuilder(MessageTimestamp prototype) {
            return new MessageTimestampBuilder().mergeFromTimestamp(prototype);
        }

        public static MessageTimestamp getDefaultInstance() {
            return defaultInstance;
        }

        public static MessageTimestampBuilder newBuilder() {
            return new MessageTimestampBuilder();
        }

        public final boolean hasSeconds() {
            return (this.bitField0 & 1) == 1;
        }

        public final long getSeconds() {
            return this.seconds;
        }

        public final boolean hasNanos() {
            return (this.bitField0 & 2) == 2;
        }

        public final long getNanos() {
            return this.nanos;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            // -1 means not yet computed; the first result is cached and reused.
            int i2 = this.memoizedSerializedSize;
            if (i2 != -1) {
                return i2;
            }
            // Worked size: seconds 1 and nanos 500 give (1 + 1) + (1 + 2) = 5 bytes. With neither
            // bit set the size is 0.
            int computeInt64Size = ((this.bitField0 & 1) == 1) ? CodedOutputStream.computeInt64Size(1, this.seconds) + 0 : 0;
            if ((this.bitField0 & 2) == 2) {
                computeInt64Size += CodedOutputStream.computeInt64Size(2, this.nanos);
            }
            this.memoizedSerializedSize = computeInt64Size;
            return computeInt64Size;
        }

        @Override
        public final boolean isInitialized() {
            int initialized = this.memoizedIsInitialized;
            if (initialized != -1) {
                return initialized == 1;
            }
            // No required fields, so this always passes and caches 1.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new MessageTimestampBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new MessageTimestampBuilder().mergeFromTimestamp(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before writing seconds then nanos, in field order.
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeInt64(1, this.seconds);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeInt64(2, this.nanos);
            }
        }

        /**
         * Mutable builder for MessageTimestamp, holding its own values and has-bits.
         */
        public static final class MessageTimestampBuilder
                extends GeneratedMessageLite.Builder
                implements ContactOrBuilder {
            private int bitField0;
            private long nanos;
            private long seconds;

            private MessageTimestampBuilder() {
            }

            private MessageTimestampBuilder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        switch (tag) {
                            // Tags 8 and 16 are fields 1 and 2 as varints; other tags fall to the
                            // default branch.
                            case 8:
                                this.bitField0 |= 1;
                                this.seconds = input.readInt64();
                                // break leaves only the switch, so the loop goes on to read the
                                // next tag.
                                break;
                            case 16:
                                this.bitField0 |= 2;
                                this.nanos = input.readInt64();
                                break;
                            default:
                                // Unknown tags are skipped. A false result ends parsing with the
                                // fields read so far.
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    return this;
                                }
                        }
                    } else {
                        // A tag of 0 marks the end of the input.
                        return this;
                    }
                }
            }

            private MessageTimestampBuilder clearFields() {
                super.clear_2();
                // -2 and -3 clear bits 1 and 2 along with their values.
                this.seconds = 0;
                this.bitField0 &= -2;
                this.nanos = 0;
                this.bitField0 &= -3;
                return this;
            }

            private MessageTimestampBuilder cloneBuilder() {
                // Cloning through buildPartialImpl copies only fields whose bits are set.
                return new MessageTimestampBuilder().mergeFromTimestamp(buildPartialImpl());
            }

            /**
             * Sets the bit with the value, so a seconds of 0 set here is still written.
             */
            public final MessageTimestampBuilder setSeconds(long value) {
                this.bitField0 |= 1;
                this.seconds = value;
                return this;
            }

            public final MessageTimestampBuilder mergeFromTimestamp(MessageTimestamp other) {
                // Identity check against the shared default, which merges nothing. For other
                // messages, only set fields overwrite this builder.
                if (other == MessageTimestamp.getDefaultInstance()) {
                    return this;
                }
                if (other.hasSeconds()) {
                    setSeconds(other.getSeconds());
                }
                if (other.hasNanos()) {
                    long nanos = other.getNanos();
                    this.bitField0 |= 2;
                    this.nanos = nanos;
                }
                return this;
            }

            // Builds the message and fails if it is not initialized.
            public final MessageTimestamp buildChecked() {
                MessageTimestamp messageTimestamp = buildPartialImpl();
                if (!messageTimestamp.isInitialized()) {
                    throw newUninitializedMessageException(messageTimestamp);
                }
                return messageTimestamp;
            }

            public final MessageTimestamp buildPartialImpl() {
                MessageTimestamp messageTimestamp = new MessageTimestamp(this, (byte) 0);
                // Rebuilds the mask from the builder: bit 1 from seconds, then bit 2 from nanos. A
                // builder mask of 3 gives a message mask of 3.
                int i2 = ((this.bitField0 & 1) == 1 ? 1 : 0) | 0;
                messageTimestamp.seconds = this.seconds;
                int i = (this.bitField0 & 2) == 2 ? 2 | i2 : i2;
                messageTimestamp.nanos = this.nanos;
                messageTimestamp.bitField0 = i;
                return messageTimestamp;
            }

            @Override
            public final MessageLite build() {
                // isInitialized always returns true here, so buildChecked returns the partial
                // message unchanged.
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialImpl();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return MessageTimestamp.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return MessageTimestamp.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFields(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                // Casts to MessageTimestamp, so a message of another type throws
                // ClassCastException.
                return mergeFromTimestamp((MessageTimestamp) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFields(input, extensionRegistry);
            }
        }
    }

    public interface ContactOrBuilder extends MessageLiteOrBuilder {

    }
}
