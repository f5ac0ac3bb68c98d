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

@SuppressWarnings("serial")
public final class MessageProto3 {
    public static final class MessageList extends GeneratedMessageLite implements MessageListOrBuilder {

        private static final MessageList DEFAULT_INSTANCE = new MessageList();
        private List<Payload> items;
        /**
         * -1 means not yet checked; the only other value ever stored is 1.
         */
        private int memoizedIsInitialized = -1;

        private MessageList() { }

        private MessageList(MessageListBuilder builder) {
            super( builder );
        }

        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        private int memoizedSerializedSize = -1;

        /**
         * Sizes are computed first so the cached values are ready; writeMessage prefixes each item
         * with the length reported by its getSerializedSize.
         */
        public final void writeTo( CodedOutputStream output ) throws IOException {
            getSerializedSize();
            for ( int i = 0; i < items.size(); i++ ) {
                output.writeMessage( 1, (MessageLite) items.get( i ) );
            }
        }

        /**
         * Cached after the first call; -1 means not yet computed. Each item costs one tag byte, a
         * varint length and its body, e.g. a 5-byte payload adds 1+1+5 = 7 bytes.
         */
        public final int getSerializedSize() {
            int i = memoizedSerializedSize;
            if ( i != -1 )
                return i;
            int size = 0;
            for ( int i1 = 0; i1 < items.size(); i1++ ) {
                size += CodedOutputStream.computeMessageSize( 1, items.get( i1 ) ) + 0;
            }
            memoizedSerializedSize = size;
            return size;
        }

        MessageList(MessageListBuilder builder, byte abyte0) {
            this(builder);
        }

        static {
            // Runs after DEFAULT_INSTANCE is created, so the default instance has an empty list
            // rather than null.
            DEFAULT_INSTANCE.items = Collections.emptyList();
        }

        public final static class MessageListBuilder extends com.google.protobuf.jpush.GeneratedMessageLite.Builder implements MessageListOrBuilder {

            private int bitField;
            private List<Payload> items;

            private MessageListBuilder() {
                super();
                items = Collections.emptyList();
            }

            static MessageListBuilder create() {
                return new MessageListBuilder();
            }

            // Builds the parsed message and rejects it if it is not initialized.
            static MessageList buildParsed(MessageListBuilder builder) throws InvalidProtocolBufferException {
                MessageList messageList = builder.buildMessage();
                if (!messageList.isInitialized())
                    throw newUninitializedMessageException(messageList).asInvalidProtocolBufferException();
                else
                    return messageList;
            }

            /**
             * Returns to the shared empty list with the ownership bit cleared, so the next add
             * allocates a fresh ArrayList.
             */
            private MessageListBuilder reset() {
                super.clear_2();
                items = Collections.emptyList();
                bitField = bitField & ~1;
                return this;
            }

            public final MessageLite.Builder clear() {
                return reset();
            }

            public final Object clone() throws CloneNotSupportedException {
                return copyBuilder();
            }

            /**
             * buildMessage freezes the current lists, and the new builder shares them with its
             * ownership bits clear. Either builder therefore copies before its next change, and
             * neither sees the other's edits.
             */
            private MessageListBuilder copyBuilder() {
                return new MessageListBuilder().mergeList(buildMessage());
            }

            public final MessageLite.Builder clone_2() {
                return copyBuilder();
            }
            
            public final com.google.protobuf.jpush.GeneratedMessageLite.Builder clone_4() {
                return copyBuilder();
            }

            public final com.google.protobuf.jpush.AbstractMessageLite.Builder clone_3() {
                return copyBuilder();
            }

            public final boolean isInitialized() {
                return true;
            }

            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return DEFAULT_INSTANCE;
            }

            public final MessageLite getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            public final MessageLite build() {
                MessageList messageList = buildMessage();
                if (!messageList.isInitialized())
                    throw newUninitializedMessageException(messageList);
                else
                    return messageList;
            }

            public final MessageLite buildPartial() {
                return buildMessage();
            }

            /**
             * Copy-on-write: bit 0 of bitField means items is a private ArrayList owned by this
             * builder. The list is frozen and shared with the message, then the bit is cleared so
             * the next mutation copies instead of altering the built message.
             */
            private MessageList buildMessage() {
                MessageList messageList = new MessageList(this, (byte) 0);
                if ((bitField & 1) == 1) {
                    items = Collections.unmodifiableList(items);
                    bitField = bitField & -2;
                }
                messageList.items = items;
                return messageList;
            }

            /**
             * Merging into an empty builder reuses the other message's list without copying and
             * clears the ownership bit, so a later add copies before writing. A non-empty builder
             * copies and appends. The default instance is skipped by identity, since it adds
             * nothing.
             */
            public final MessageListBuilder mergeList(MessageList messageList) {
                if (messageList == MessageList.getDefaultInstance())
                    return this;
                if (!messageList.items.isEmpty())
                    if (items.isEmpty()) {
                        items = messageList.items;
                        bitField = bitField & -2;
                    } else {
                        ensureItemsMutable();
                        items.addAll(messageList.items);
                    }
                return this;
            }

            // Field 1 holds the repeated payloads; other tags are passed to the unknown field handler.
            private MessageListBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                do {
                    int i = codedInputStream.readTag();
                    if (i == 0)
                        break;
                    if (i != 10) {
                        if (parseUnknownField(codedInputStream, extensionRegistryLite, i))
                            continue;
                        break;
                    } else {
                        Payload.PayloadBuilder payloadBuilder = Payload.newBuilder();
                        codedInputStream.readMessage(payloadBuilder, extensionRegistryLite);
                        Payload payload = payloadBuilder.buildMessage();
                        ensureItemsMutable();
                        items.add(payload);
                    }
                } while (true);
                return this;
            }

            public final com.google.protobuf.jpush.AbstractMessageLite.Builder mergeFrom_2(com.google.protobuf.jpush.CodedInputStream codedInputStream, com.google.protobuf.jpush.ExtensionRegistryLite registry) throws IOException {
                return mergeFromStream(codedInputStream, registry);
            }

            public final com.google.protobuf.jpush.GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.jpush.GeneratedMessageLite generatedMessageLite) {
                return mergeList((MessageList) generatedMessageLite);
            }

            public final com.google.protobuf.jpush.MessageLite.Builder mergeFrom(com.google.protobuf.jpush.CodedInputStream codedInputStream, com.google.protobuf.jpush.ExtensionRegistryLite registry) throws IOException {
                return mergeFromStream(codedInputStream, registry);
            }

            public final com.google.protobuf.jpush.GeneratedMessageLite.Builder clear_2() {
                return reset();
            }

            /**
             * Copies only when this builder does not already own a mutable list. Lists here may be
             * the shared empty list or another message's unmodifiable list.
             */
            private void ensureItemsMutable() {
                if ((bitField & 1) != 1) {
                    items = new ArrayList<>( items );
                    bitField = bitField | 1;
                }
            }

        }

        public static MessageList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Any parse failure, or a message failing its initialization check, is reported as
         * InvalidProtocolBufferException.
         */
        public static MessageList parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return MessageListBuilder.buildParsed((MessageListBuilder) MessageListBuilder.create().mergeFrom(bytes));
        }

        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * No field is required, so the answer is always true; -1 means not yet checked, and the
         * cache is only ever set to 1.
         */
        public final boolean isInitialized() {
            int byte1 = memoizedIsInitialized;
            if (byte1 != -1)
                return byte1 == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        public final MessageLite.Builder newBuilderForType() {
            return MessageListBuilder.create();
        }

        public final MessageLite.Builder toBuilder() {
            return MessageListBuilder.create().mergeList(this);
        }

        public final List<Payload> getItems() {
            return items;
        }

    }

    public interface MessageListOrBuilder extends MessageLiteOrBuilder { }

    public interface AckOrBuilder extends MessageLiteOrBuilder { }

    public interface ContactOrBuilder extends MessageLiteOrBuilder { }

    public static final class Payload extends GeneratedMessageLite implements
            MessageOrBuilderR {
        private Payload() {
        }

        private Payload(
                PayloadBuilder builder) {
            super(builder);
        }

        // field 1: bytes
        private ByteString content;
        // field 2: repeated messages
        private java.util.List<AckInfo> messages;
        // field 3: repeated uint64
        private java.util.List<Long> numbers;
        // field 4: repeated records
        private java.util.List<RecordProto.Record> extras;
        /**
         * Bit 0 set means content was present in the input or merged in.
         */
        private int bitField;
        private int memoizedIsInitialized = -1;

        public final boolean hasContent() {
            return ((bitField & 1) == 1);
        }

        public final ByteString getContent() {
            return content;
        }

        public final java.util.List<AckInfo> getMessagesList() {
            return messages;
        }

        public final int getMessagesCount() {
            return messages.size();
        }

        public final java.util.List<Long>
        getNumbersList() {
            return numbers;
        }

        public final java.util.List<RecordProto.Record> getExtrasList() {
            return extras;
        }

        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * No field is required; the cache starts at -1 and this method only ever sets it to 1.
         */
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size caches before writing, as in MessageList.writeTo.
            getSerializedSize();
            if (((bitField & 1) == 1)) {
                output.writeBytes(1, content);
            }
            for (int i = 0; i < messages.size(); i++) {
                output.writeMessage(2, (MessageLite) messages.get(i));
            }
            for (int i = 0; i < numbers.size(); i++) {
                output.writeUInt64(3, (long) numbers.get(i));
            }
            for (int i = 0; i < extras.size(); i++) {
                output.writeMessage(4, (MessageLite) extras.get(i));
            }
        }

        private int memoizedSerializedSize = -1;

        /**
         * Result is cached; -1 means not yet computed, and the fields never change after build.
         * Numbers are written one tag per value, so each costs one tag byte plus its varint. For
         * example, 300 takes 2 varint bytes, so 3 bytes in total.
         */
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 1) == 1)) {
                size += CodedOutputStream
                        .computeBytesSize(1, content);
            }
            for (int i = 0; i < messages.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, (MessageLite) messages.get(i));
            }
            {
                int dataSize = 0;
                for (int i = 0; i < numbers.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeUInt64SizeNoTag(numbers.get(i));
                }
                size += dataSize;
                // The tag for field 3 (3<<3|0 = 24) fits in one byte, hence 1 per element.
                size += 1 * numbers.size();
            }
            for (int i = 0; i < extras.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, (MessageLite) extras.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        Payload(
                PayloadBuilder builder, byte unused) {
            this(builder);
        }

        private static final Payload defaultInstance;

        static {
            defaultInstance = new Payload();
            defaultInstance.content = ByteString.EMPTY;
            defaultInstance.messages = java.util.Collections.emptyList();
            defaultInstance.numbers = java.util.Collections.emptyList();
            defaultInstance.extras = java.util.Collections.emptyList();
        }

        public static PayloadBuilder newBuilder() {
            return PayloadBuilder.create();
        }

        public final static class PayloadBuilder extends
                com.google.protobuf.jpush.GeneratedMessageLite.Builder implements
                MessageOrBuilderR {
            private PayloadBuilder() {
                super();
            }

            private int bitField;

            static PayloadBuilder create() {
                return new PayloadBuilder();
            }

            /**
             * Every field returns to its empty default and every bit is cleared, including the
             * content-present bit.
             */
            private PayloadBuilder reset() {
                super.clear_2();
                content = ByteString.EMPTY;
                bitField = (bitField & ~0x00000001);
                messages = java.util.Collections.emptyList();
                bitField = (bitField & ~0x00000002);
                numbers = java.util.Collections.emptyList();
                bitField = (bitField & ~0x00000004);
                extras = java.util.Collections.emptyList();
                bitField = (bitField & ~0x00000008);
                return this;
            }

            private ByteString content = ByteString.EMPTY;

            private java.util.List<AckInfo> messages = java.util.Collections.emptyList();

            private void ensureMessagesMutable() {
                if ((bitField & 0x00000002) != 0x00000002) {
                    messages = new java.util.ArrayList<AckInfo>(messages);
                    bitField |= 0x00000002;
                }
            }

            private java.util.List<Long> numbers = java.util.Collections.emptyList();

            private void ensureNumbersMutable() {
                if ((bitField & 0x00000004) != 0x00000004) {
                    numbers = new java.util.ArrayList<Long>(numbers);
                    bitField |= 0x00000004;
                }
            }

            private java.util.List<RecordProto.Record> extras = java.util.Collections.emptyList();

            private void ensureExtrasMutable() {
                if ((bitField & 0x00000008) != 0x00000008) {
                    extras = new java.util.ArrayList<RecordProto.Record>(extras);
                    bitField |= 0x00000008;
                }
            }

            public final MessageLite.Builder clear() {
                return reset();
            }

            public final GeneratedMessageLite.Builder clear_2() {
                return reset();
            }

            public final Object clone() throws CloneNotSupportedException {
                return copyBuilder();
            }

            /**
             * Same freeze-and-share copy as MessageList.copyBuilder, so the clone and this builder
             * never alias a mutable list.
             */
            private PayloadBuilder copyBuilder() {
                return new PayloadBuilder().mergePayload(buildMessage());
            }

            public final MessageLite.Builder clone_2() {
                return copyBuilder();
            }

            public final GeneratedMessageLite.Builder clone_4() {
                return copyBuilder();
            }

            public final AbstractMessageLite.Builder clone_3() {
                return copyBuilder();
            }

            public final boolean isInitialized() {
                return true;
            }

            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Payload.getDefaultInstance();
            }

            public final MessageLite getDefaultInstanceForType() {
                return Payload.getDefaultInstance();
            }

            public final MessageLite build() {
                Payload result = buildMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final MessageLite buildPartial() {
                return buildMessage();
            }

            /**
             * The lists are handed to the message as unmodifiable views and their ownership bits
             * are cleared. Any later add on this builder then copies first, so a built Payload
             * never changes. Only bit 0 (content present) is carried into the message's bitField.
             */
            public final Payload buildMessage() {
                Payload result = new Payload(this, (byte) 0);
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                result.content = content;
                if (((bitField & 0x00000002) == 0x00000002)) {
                    messages = java.util.Collections.unmodifiableList(messages);
                    bitField = (bitField & ~0x00000002);
                }
                result.messages = messages;
                if (((bitField & 0x00000004) == 0x00000004)) {
                    numbers = java.util.Collections.unmodifiableList(numbers);
                    bitField = (bitField & ~0x00000004);
                }
                result.numbers = numbers;
                if (((bitField & 0x00000008) == 0x00000008)) {
                    extras = java.util.Collections.unmodifiableList(extras);
                    bitField = (bitField & ~0x00000008);
                }
                result.extras = extras;
                // Only hasContent survives into the message; the list bits describe builder
                // ownership, not presence.
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Content set on the other message replaces this builder's content. The three repeated
             * fields are appended, and an empty own list simply adopts the other's immutable list.
             */
            public final PayloadBuilder mergePayload(Payload other) {
                // Identity check only; a different but empty Payload still goes through the field
                // checks below.
                if (other == Payload.getDefaultInstance())
                    return this;
                if (other.hasContent()) {
                    ByteString value = other.getContent();
                    // Content is present here, so it must be non-null; a null would otherwise be
                    // stored as set content.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField |= 0x00000001;
                    content = value;
                }
                if (!other.messages.isEmpty()) {
                    if (messages.isEmpty()) {
                        messages = other.messages;
                        bitField = (bitField & ~0x00000002);
                    } else {
                        ensureMessagesMutable();
                        messages.addAll(other.messages);
                    }

                }
                if (!other.numbers.isEmpty()) {
                    if (numbers.isEmpty()) {
                        numbers = other.numbers;
                        bitField = (bitField & ~0x00000004);
                    } else {
                        ensureNumbersMutable();
                        numbers.addAll(other.numbers);
                    }

                }
                if (!other.extras.isEmpty()) {
                    if (extras.isEmpty()) {
                        extras = other.extras;
                        bitField = (bitField & ~0x00000008);
                    } else {
                        ensureExtrasMutable();
                        extras.addAll(other.extras);
                    }

                }
                return this;
            }

            private PayloadBuilder mergeFromStream(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {

                            return this;
                        }
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {

                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1 as length-delimited bytes; a repeated tag overwrites
                        // the earlier content.
                        case 10: {
                            bitField |= 0x00000001;
                            content = input.readBytes();
                            break;
                        }
                        // Tag 18 is field 2; each occurrence adds one element, built without
                        // validation.
                        case 18: {
                            AckInfo.Builder subBuilder =
                                    AckInfo.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            AckInfo messagesElement = subBuilder.buildUnvalidated();
                            ensureMessagesMutable();
                            messages.add(messagesElement);
                            break;
                        }
                        // Tag 24 is field 3 as a single varint.
                        case 24: {
                            ensureNumbersMutable();
                            numbers.add(input.readUInt64());
                            break;
                        }
                        // Tag 26 is field 3 sent packed: a varint byte length followed by bare
                        // varints. pushLimit confines reads to that length so the loop ends
                        // exactly at the block's end, and popLimit restores the outer limit. Both
                        // the packed and the one-per-tag forms are accepted and appended to the
                        // same list.
                        case 26: {
                            // packed encoding of field 3
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            while (input.getBytesUntilLimit() > 0) {
                                long value = input.readUInt64();
                                ensureNumbersMutable();
                                numbers.add(value);
                            }
                            input.popLimit(limit);
                            break;
                        }
                        // Tag 34 is field 4; each occurrence adds one record.
                        case 34: {
                            RecordProto.Record.RecordBuilder subBuilder =
                                    RecordProto.Record.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            RecordProto.Record extrasElement = subBuilder.buildRecord();
                            ensureExtrasMutable();
                            extras.add(extrasElement);
                            break;
                        }
                    }
                }
            }

            public final AbstractMessageLite.Builder mergeFrom_2(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergePayload((Payload) other);
            }

            public final MessageLite.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

        }

        public static Payload getDefaultInstance() {
            return defaultInstance;
        }

        public final MessageLite.Builder newBuilderForType() {
            return PayloadBuilder.create();
        }

        public final MessageLite.Builder toBuilder() {
            return PayloadBuilder.create().mergePayload(this);
        }

    }

    public interface MessageOrBuilderR extends MessageLiteOrBuilder {
    }

    public interface AckResultOrBuilder extends MessageLiteOrBuilder {
    }

    public interface HeaderOrBuilder extends MessageLiteOrBuilder {
    }

    public interface BodyOrBuilder extends MessageLiteOrBuilder {
    }

}
