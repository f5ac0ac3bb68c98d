package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class MessageProto3 {

    public interface RecordOrBuilder extends MessageLiteOrBuilder {
    }

    public interface HeaderOrBuilder extends MessageLiteOrBuilder {
    }

    public interface BodyOrBuilder extends MessageLiteOrBuilder {
    }

    public interface EntryOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ItemOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ElementOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ContentOrBuilder extends MessageLiteOrBuilder {
    }

    public interface MessageInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * An immutable lite message with six optional fields. Unset fields read as 0 or as the default
     * submessage, so only the has methods tell an unset field from a sent zero.
     */
    public static final class MessageInfo extends GeneratedMessageLite implements MessageInfoOrBuilder {
        private static final MessageInfo defaultInstance = new MessageInfo();
        private int bitField0;
        private long timestamp;
        private Envelope payload;
        private long clientTime;
        private long serverMsgId;
        private BooleanFlagsMessage detail;
        private int flags;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            int unused = 7 << 0;
            // The default instance keeps every has-bit clear and fills submessages with their
            // defaults, so its getters never return null.
            defaultInstance.timestamp = 0L;
            defaultInstance.payload = Envelope.getDefaultInstance();
            defaultInstance.clientTime = 0L;
            defaultInstance.serverMsgId = 0L;
            defaultInstance.detail = BooleanFlagsMessage.getDefaultInstance();
            defaultInstance.flags = 0;
        }

        private MessageInfo() {
        }

        private MessageInfo(MessageInfoBuilder builder) {
            super(builder);
            int unused = 2 >> 4;
        }

        public static MessageInfoBuilder newBuilder(MessageInfo prototype) {
            return new MessageInfoBuilder().mergeFromInfo(prototype);
        }

        @Override
        public MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        public static MessageInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static MessageInfoBuilder newBuilder() {
            return new MessageInfoBuilder();
        }

        /**
         * Has-bits in bitField0: 1 timestamp, 2 payload, 4 clientTime, 8 serverMsgId, 16 detail,
         * 32 flags.
         */
        public boolean hasTimestamp() {
            return (this.bitField0 & 1) == 1;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasPayload() {
            return (this.bitField0 & 2) == 2;
        }

        public Envelope getPayload() {
            return this.payload;
        }

        public boolean hasClientTime() {
            int unused = 1 ^ 7;
            return (this.bitField0 & 4) == 4;
        }

        public long getClientTime() {
            return this.clientTime;
        }

        public boolean hasServerMsgId() {
            return (this.bitField0 & 8) == 8;
        }

        public long getServerMsgId() {
            return this.serverMsgId;
        }

        public boolean hasDetail() {
            return (this.bitField0 & 16) == 16;
        }

        public BooleanFlagsMessage getDetail() {
            return this.detail;
        }

        public boolean hasFlags() {
            return (this.bitField0 & 32) == 32;
        }

        public int getFlags() {
            return this.flags;
        }

        @Override
        public boolean isInitialized() {
            // -1 means not yet checked and 1 means initialized. No field is required, so the check
            // always ends true.
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computing the size first memoizes it for this message. Through computeMessageSize it
            // also memoizes payload and detail, whose lengths writeMessage must write before their
            // bytes.
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                // timestamp and clientTime go out as signed int64, so any negative value takes ten
                // bytes. serverMsgId and flags use unsigned varints. A serverMsgId at or above
                // 2^63 reads back as a negative long.
                output.writeInt64(1, this.timestamp);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeMessage(2, this.payload);
            }
            if ((this.bitField0 & 4) == 4) {
                output.writeInt64(3, this.clientTime);
            }
            if ((this.bitField0 & 8) == 8) {
                output.writeUInt64(4, this.serverMsgId);
            }
            if ((this.bitField0 & 16) == 16) {
                int unused = (6 & 3) << 5;
                output.writeMessage(5, this.detail);
            }
            int unused2 = 6 >> 2;
            if ((this.bitField0 & 32) == 32) {
                output.writeUInt32(6, this.flags);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size is not yet computed; 0 is a real size for a message with no fields
            // set. The cache is never cleared, which holds because a built message has no setters.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                // Adding to 0 here is the same as +=. Each branch must use the same encoding as
                // the matching write in writeTo, or the memoized size and the written bytes
                // disagree. For example, a negative timestamp as int64 costs 1 tag byte plus 10
                // varint bytes, 11 in all.
                size = 0 + CodedOutputStream.computeInt64Size(1, this.timestamp);
            }
            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, this.payload);
            }
            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeInt64Size(3, this.clientTime);
            }
            if ((this.bitField0 & 8) == 8) {
                int unused = 1 << 7;
                size += CodedOutputStream.computeUInt64Size(4, this.serverMsgId);
            }
            if ((this.bitField0 & 16) == 16) {
                int unused2 = 1 << 7;
                size += CodedOutputStream.computeMessageSize(5, this.detail);
            }
            if ((this.bitField0 & 32) == 32) {
                size += CodedOutputStream.computeUInt32Size(6, this.flags);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static final class MessageInfoBuilder extends GeneratedMessageLite.Builder<MessageInfo, MessageInfoBuilder> implements MessageInfoOrBuilder {
            private int bitField0;
            private int flags;
            private BooleanFlagsMessage detail;
            private long serverMsgId;
            private long clientTime;
            private Envelope payload;
            private long timestamp;

            /**
             * Submessage fields start at their defaults rather than null, so buildUnchecked never
             * copies a null into a message.
             */
            private MessageInfoBuilder() {
                this.payload = Envelope.getDefaultInstance();
                this.detail = BooleanFlagsMessage.getDefaultInstance();
                int unused = 7 & 2;
            }

            private MessageInfoBuilder resetFields() {
                super.clear();
                this.timestamp = 0;
                // Each mask clears one has-bit: -2 is ~1, -3 is ~2, -5 is ~4, -9 is ~8, -17 is ~16
                // and -33 is ~32. These match the bits tested by the has methods.
                this.bitField0 &= -2;
                int unused = 5 >> 1;
                this.payload = Envelope.getDefaultInstance();
                this.bitField0 &= -3;
                this.clientTime = 0;
                this.bitField0 &= -5;
                this.serverMsgId = 0;
                this.bitField0 &= -9;
                this.detail = BooleanFlagsMessage.getDefaultInstance();
                this.bitField0 &= -17;
                this.flags = 0;
                this.bitField0 &= -33;
                return this;
            }

            private MessageInfoBuilder cloneBuilder() {
                // Cloning goes through a built message, so the copy receives exactly the fields
                // whose has-bits are set. Submessage references are shared with this builder.
                return new MessageInfoBuilder().mergeFromInfo(buildUnchecked());
            }

            @Override
            public MessageInfoBuilder clear() {
                return resetFields();
            }

            @Override
            public MessageInfo getDefaultInstanceForType() {
                return MessageInfo.getDefaultInstance();
            }

            @Override
            public MessageInfo build() {
                return buildChecked();
            }

            @Override
            public MessageInfo buildPartial() {
                return buildUnchecked();
            }

            /**
             * This throws only when isInitialized is false, which never happens for this type.
             * build and buildPartial therefore return the same result.
             */
            public MessageInfo buildChecked() {
                MessageInfo result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public MessageInfo buildUnchecked() {
                // Only has-bits set in the builder carry over. Values are copied whether their bit
                // is set or not. An unset field therefore holds the zero or default given by the
                // constructor or resetFields, since every setter and merge also sets the bit.
                int to_bitField0_ = 0;
                MessageInfo messageInfo = new MessageInfo(this);
                int from_bitField0_ = this.bitField0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 1;
                }
                messageInfo.timestamp = this.timestamp;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                // The built message keeps the same Envelope reference as the builder; no copy is
                // made here.
                messageInfo.payload = this.payload;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                messageInfo.clientTime = this.clientTime;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                messageInfo.serverMsgId = this.serverMsgId;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                messageInfo.detail = this.detail;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                messageInfo.flags = this.flags;
                messageInfo.bitField0 = to_bitField0_;
                return messageInfo;
            }

            @Override
            public MessageInfoBuilder mergeFrom(MessageInfo other) {
                return mergeFromInfo(other);
            }

            public MessageInfoBuilder mergeFromInfo(MessageInfo other) {
                // The shared default instance has no has-bits set, so merging it changes nothing,
                // and the identity check skips the field-by-field pass. Any other empty instance
                // goes through the checks with the same result.
                if (other == MessageInfo.getDefaultInstance()) {
                    return this;
                }
                // Scalar fields are overwritten by other's value, and only when other has them
                // set.
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasPayload()) {
                    Envelope payload = other.getPayload();
                    // The incoming submessage replaces the current one when this builder has none
                    // set or holds only the shared default. Otherwise the two are merged, so
                    // fields set in the existing payload and absent in other survive.
                    if ((this.bitField0 & 2) != 2 || this.payload == Envelope.getDefaultInstance()) {
                        this.payload = payload;
                    } else {
                        this.payload = Envelope.newBuilder(this.payload).mergeFromMessage(payload).buildUnchecked();
                    }
                    this.bitField0 |= 2;
                }
                if (other.hasClientTime()) {
                    long clientTime = other.getClientTime();
                    this.bitField0 |= 4;
                    this.clientTime = clientTime;
                }
                if (other.hasServerMsgId()) {
                    long serverMsgId = other.getServerMsgId();
                    this.bitField0 |= 8;
                    this.serverMsgId = serverMsgId;
                }
                if (other.hasDetail()) {
                    BooleanFlagsMessage detail = other.getDetail();
                    // Same replace-or-merge rule as for payload.
                    if ((this.bitField0 & 16) != 16 || this.detail == BooleanFlagsMessage.getDefaultInstance()) {
                        this.detail = detail;
                    } else {
                        this.detail = BooleanFlagsMessage.newBuilder(this.detail).mergeFlags(detail).buildUnchecked();
                    }
                    this.bitField0 |= 16;
                }
                if (other.hasFlags()) {
                    int flags = other.getFlags();
                    this.bitField0 |= 32;
                    this.flags = flags;
                }
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public MessageInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * Reads until tag 0 or until parseUnknownField returns false. Each known field sets
             * its has-bit before the value is read, so a read that throws still leaves the bit
             * set.
             */
            private MessageInfoBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    // Each tag is (field number << 3) | wire type. So 8 is field 1 as a varint, 18
                    // is field 2 length-delimited (2 << 3 | 2), 24 and 32 are fields 3 and 4 as
                    // varints, 42 is field 5 length-delimited and 48 is field 6 as a varint. A
                    // change to a field's number or encoding must be made here, in writeTo and in
                    // getSerializedSize together.
                    switch (tag) {
                        // A tag of 0 means the input holds no more bytes for this message.
                        case 0:
                            // end of input
                            return this;
                        case 8:
                            this.bitField0 |= 1;
                            this.timestamp = input.readInt64();
                            break;
                        case 18: {
                            Envelope.EnvelopeBuilder subBuilder = Envelope.newBuilder();
                            // If field 2 was already read or set, the new bytes are merged into
                            // the existing payload rather than replacing it. A payload split
                            // across several occurrences of field 2 therefore ends up combined.
                            if ((this.bitField0 & 2) == 2) {
                                subBuilder.mergeFromMessage(this.payload);
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setPayload(subBuilder.buildUnchecked());
                            break;
                        }
                        case 24:
                            this.bitField0 |= 4;
                            int unused = 1 ^ 6;
                            this.clientTime = input.readInt64();
                            break;
                        case 32:
                            this.bitField0 |= 8;
                            this.serverMsgId = input.readUInt64();
                            break;
                        case 42: {
                            BooleanFlagsMessage.BooleanFlagsBuilder subBuilder2 = BooleanFlagsMessage.newBuilder();
                            // The same merge rule applies to field 5: a repeated detail adds to
                            // the earlier value.
                            if ((this.bitField0 & 16) == 16) {
                                subBuilder2.mergeFlags(this.detail);
                            }
                            input.readMessage(subBuilder2, extensionRegistry);
                            setDetail(subBuilder2.buildUnchecked());
                            break;
                        }
                        case 48:
                            this.bitField0 |= 32;
                            this.flags = input.readUInt32();
                            break;
                        default:
                            // Tags not listed above are handed to parseUnknownField. A false
                            // return ends this message, as tag 0 does.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            public MessageInfoBuilder setTimestamp(long value) {
                this.bitField0 |= 1;
                this.timestamp = value;
                return this;
            }

            public MessageInfoBuilder setPayload(Envelope value) {
                // Null is rejected so payload is never null. An absent payload shows as a clear
                // has-bit with the default Envelope in the field.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.payload = value;
                this.bitField0 |= 2;
                return this;
            }

            public MessageInfoBuilder setDetail(BooleanFlagsMessage value) {
                // Null is rejected for the same reason; detail always holds a message.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.detail = value;
                this.bitField0 |= 16;
                return this;
            }

            @Override
            public MessageInfoBuilder clone() {
                return cloneBuilder();
            }
        }
    }

    public interface SessionInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds the same fields 1 through 5 as MessageInfo, with the same numbers and encodings, and
     * has no flags field.
     */
    public static final class SessionInfo extends GeneratedMessageLite implements SessionInfoOrBuilder {
        private static final SessionInfo defaultInstance = new SessionInfo();
        private int bitField0;
        private long timestamp;
        private Envelope payload;
        private long clientTime;
        private long serverMsgId;
        private BooleanFlagsMessage detail;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.timestamp = 0L;
            defaultInstance.payload = Envelope.getDefaultInstance();
            defaultInstance.clientTime = 0L;
            defaultInstance.serverMsgId = 0L;
            defaultInstance.detail = BooleanFlagsMessage.getDefaultInstance();
        }

        private SessionInfo() {
        }

        private SessionInfo(SessionInfoBuilder builder) {
            super(builder);
        }

        public static SessionInfoBuilder newBuilder(SessionInfo prototype) {
            return new SessionInfoBuilder().mergeFromInfo(prototype);
        }

        @Override
        public MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        public static SessionInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public MessageLite getDefaultInstanceForType() {
            SessionInfo result = defaultInstance;
            int unused = 6 & 3;
            return result;
        }

        public static SessionInfoBuilder newBuilder() {
            return new SessionInfoBuilder();
        }

        public boolean hasTimestamp() {
            return (this.bitField0 & 1) == 1;
        }

        public long getTimestamp() {
            long result = this.timestamp;
            int unused = 7 ^ 7;
            return result;
        }

        public boolean hasPayload() {
            int unused = 2 << 2;
            return (this.bitField0 & 2) == 2;
        }

        public Envelope getPayload() {
            return this.payload;
        }

        public boolean hasClientTime() {
            return (this.bitField0 & 4) == 4;
        }

        public long getClientTime() {
            return this.clientTime;
        }

        public boolean hasServerMsgId() {
            return (this.bitField0 & 8) == 8;
        }

        public long getServerMsgId() {
            return this.serverMsgId;
        }

        public boolean hasDetail() {
            return (this.bitField0 & 16) == 16;
        }

        public BooleanFlagsMessage getDetail() {
            return this.detail;
        }

        @Override
        public boolean isInitialized() {
            // No field is required, so this always ends true and caches 1.
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Memoizes this message's size and the nested sizes before any length prefix is
            // written.
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeInt64(1, this.timestamp);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeMessage(2, this.payload);
            }
            if ((this.bitField0 & 4) == 4) {
                output.writeInt64(3, this.clientTime);
            }
            if ((this.bitField0 & 8) == 8) {
                output.writeUInt64(4, this.serverMsgId);
            }
            if ((this.bitField0 & 16) == 16) {
                output.writeMessage(5, this.detail);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The memoized value stays valid because a built message
            // never changes.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            int unused = 5 << 0 ^ 6;
            if ((this.bitField0 & 1) == 1) {
                // Each branch must use the same encoding as the matching write in writeTo.
                size = 0 + CodedOutputStream.computeInt64Size(1, this.timestamp);
            }
            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, this.payload);
            }
            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeInt64Size(3, this.clientTime);
            }
            if ((this.bitField0 & 8) == 8) {
                size += CodedOutputStream.computeUInt64Size(4, this.serverMsgId);
            }
            if ((this.bitField0 & 16) == 16) {
                size += CodedOutputStream.computeMessageSize(5, this.detail);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static final class SessionInfoBuilder extends GeneratedMessageLite.Builder<SessionInfo, SessionInfoBuilder> implements SessionInfoOrBuilder {
            private int bitField0;
            private BooleanFlagsMessage detail;
            private long serverMsgId;
            private long clientTime;
            private Envelope payload;
            private long timestamp;

            private SessionInfoBuilder() {
                this.payload = Envelope.getDefaultInstance();
                this.detail = BooleanFlagsMessage.getDefaultInstance();
            }

            /**
             * Clears each field and its has-bit. The masks -2, -3, -5, -9 and -17 are ~1, ~2, ~4,
             * ~8 and ~16.
             */
            private SessionInfoBuilder resetFields() {
                super.clear();
                this.timestamp = 0;
                this.bitField0 &= -2;
                this.payload = Envelope.getDefaultInstance();
                this.bitField0 &= -3;
                this.clientTime = 0;
                this.bitField0 &= -5;
                this.serverMsgId = 0;
                this.bitField0 &= -9;
                this.detail = BooleanFlagsMessage.getDefaultInstance();
                this.bitField0 &= -17;
                return this;
            }

            private SessionInfoBuilder cloneBuilder() {
                // The copy gets exactly the fields whose has-bits are set and shares submessage
                // references.
                return new SessionInfoBuilder().mergeFromInfo(buildUnchecked());
            }

            @Override
            public SessionInfoBuilder clear() {
                return resetFields();
            }

            @Override
            public SessionInfo getDefaultInstanceForType() {
                return SessionInfo.getDefaultInstance();
            }

            @Override
            public SessionInfo build() {
                return buildChecked();
            }

            @Override
            public SessionInfo buildPartial() {
                return buildUnchecked();
            }

            /**
             * Never throws for this type, since isInitialized is always true.
             */
            public SessionInfo buildChecked() {
                SessionInfo result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public SessionInfo buildUnchecked() {
                int to_bitField0_ = 0;
                // Only has-bits set in the builder carry over. The payload and detail references
                // are shared with the built message.
                SessionInfo sessionInfo = new SessionInfo(this);
                int from_bitField0_ = this.bitField0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 1;
                }
                sessionInfo.timestamp = this.timestamp;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                sessionInfo.payload = this.payload;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                sessionInfo.clientTime = this.clientTime;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                sessionInfo.serverMsgId = this.serverMsgId;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                sessionInfo.detail = this.detail;
                sessionInfo.bitField0 = to_bitField0_;
                return sessionInfo;
            }

            @Override
            public SessionInfoBuilder mergeFrom(SessionInfo other) {
                return mergeFromInfo(other);
            }

            public SessionInfoBuilder mergeFromInfo(SessionInfo other) {
                // Merging the shared default instance is a no-op because none of its has-bits are
                // set.
                if (other == SessionInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasPayload()) {
                    Envelope payload = other.getPayload();
                    // Replace when nothing useful is held, otherwise merge field by field, as in
                    // MessageInfo.
                    if ((this.bitField0 & 2) != 2 || this.payload == Envelope.getDefaultInstance()) {
                        this.payload = payload;
                    } else {
                        this.payload = Envelope.newBuilder(this.payload).mergeFromMessage(payload).buildUnchecked();
                    }
                    this.bitField0 |= 2;
                }
                if (other.hasClientTime()) {
                    long clientTime = other.getClientTime();
                    this.bitField0 |= 4;
                    this.clientTime = clientTime;
                }
                if (other.hasServerMsgId()) {
                    long serverMsgId = other.getServerMsgId();
                    this.bitField0 |= 8;
                    this.serverMsgId = serverMsgId;
                }
                if (other.hasDetail()) {
                    BooleanFlagsMessage detail = other.getDetail();
                    // Same replace-or-merge rule for detail.
                    if ((this.bitField0 & 16) != 16 || this.detail == BooleanFlagsMessage.getDefaultInstance()) {
                        this.detail = detail;
                    } else {
                        this.detail = BooleanFlagsMessage.newBuilder(this.detail).mergeFlags(detail).buildUnchecked();
                    }
                    this.bitField0 |= 16;
                }
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public SessionInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            private SessionInfoBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    // Same tag scheme as in MessageInfo. There is no case 48, so a field 6 in the
                    // input goes to the default branch.
                    switch (tag) {
                        case 0:
                            // end of input
                            return this;
                        case 8:
                            this.bitField0 |= 1;
                            this.timestamp = input.readInt64();
                            break;
                        case 18: {
                            Envelope.EnvelopeBuilder subBuilder = Envelope.newBuilder();
                            // A repeated field 2 merges into the payload already held, as in
                            // MessageInfo.
                            if ((this.bitField0 & 2) == 2) {
                                subBuilder.mergeFromMessage(this.payload);
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setPayload(subBuilder.buildUnchecked());
                            break;
                        }
                        case 24:
                            this.bitField0 |= 4;
                            this.clientTime = input.readInt64();
                            int unused = 5 | 2;
                            break;
                        case 32:
                            this.bitField0 |= 8;
                            this.serverMsgId = input.readUInt64();
                            break;
                        case 42: {
                            BooleanFlagsMessage.BooleanFlagsBuilder subBuilder2 = BooleanFlagsMessage.newBuilder();
                            // A repeated field 5 merges into the detail already held.
                            if ((this.bitField0 & 16) == 16) {
                                subBuilder2.mergeFlags(this.detail);
                            }
                            input.readMessage(subBuilder2, extensionRegistry);
                            setDetail(subBuilder2.buildUnchecked());
                            break;
                        }
                        default:
                            // A false return from parseUnknownField ends this message, as tag 0
                            // does.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            public SessionInfoBuilder setTimestamp(long value) {
                this.bitField0 |= 1;
                this.timestamp = value;
                return this;
            }

            public SessionInfoBuilder setPayload(Envelope value) {
                // Null is rejected so payload never holds null.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.payload = value;
                this.bitField0 |= 2;
                return this;
            }

            public SessionInfoBuilder setDetail(BooleanFlagsMessage value) {
                // Null is rejected so detail never holds null.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.detail = value;
                this.bitField0 |= 16;
                return this;
            }

            @Override
            public SessionInfoBuilder clone() {
                return cloneBuilder();
            }
        }
    }
}
