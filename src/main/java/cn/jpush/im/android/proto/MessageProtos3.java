/*
 * Defines seven immutable lite protobuf message types with their builders, which encode to and
 * parse from the protobuf wire format through CodedOutputStream and CodedInputStream. The messages
 * nest: a Header holds one Container, a Container holds a list of Payload, and Payload and
 * Envelope each hold a list of Record, while IdList and Timestamp stand alone. Data enters a
 * message only through its builder, either by merging another message or by readFrom parsing tags,
 * and the build method then copies the builder's fields into a fresh message and freezes any list
 * it hands over. In a message, bitField marks which optional fields were set, and only those
 * fields are sized and written. A builder uses the same bits for presence, plus one extra bit per
 * list meaning the list is its own ArrayList. getSerializedSize caches its result, and writeTo
 * calls it before writing.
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
 * Protobuf-lite messages on the protobuf-java 2.5.0 lite runtime. Each message keeps field
 * presence in bitField and caches its encoded size. Each builder hands out its repeated lists by
 * copy-on-write.
 */
public final class MessageProtos3 {

    /**
     * Message with an optional uint64 timestamp (field 1), an optional int32 status (field 2) and
     * repeated Record items (field 3). Presence bits are 1 and 2; items has no bit because an
     * empty list means absent.
     */
    public static final class Envelope extends GeneratedMessageLite implements EnvelopeOrBuilder {
        /**
         * Shared empty message that the merge methods compare against by identity to skip work.
         * Its fields are filled by the static block below.
         */
        private static final Envelope DEFAULT_INSTANCE = new Envelope();
        /**
         * Bit 1 marks timestamp as set and bit 2 marks status; only buildEnvelope writes it.
         */
        private int bitField;
        private long timestamp;
        private int status;
        private List<Record> items;
        /**
         * -1 means not yet computed and 1 means initialized.
         */
        private int memoizedIsInitialized = -1;
        /**
         * Stays -1 until getSerializedSize first runs. Fields are assigned only while a builder
         * builds the message, so the cached value stays correct afterwards.
         */
        private int memoizedSerializedSize = -1;

        private Envelope() {
        }

        /**
         * Used only by buildEnvelope, which fills in the fields after this constructor returns.
         */
        private Envelope(EnvelopeBuilder builder) {
            super(builder);
        }

        public static Envelope getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static EnvelopeBuilder newBuilder() {
            return new EnvelopeBuilder();
        }

        /**
         * Returns a builder holding the prototype's set fields. Items are shared by reference
         * until the builder next adds to them.
         */
        public static EnvelopeBuilder builderFrom(Envelope prototype) {
            return (new EnvelopeBuilder()).mergeEnvelope(prototype);
        }

        /**
         * Tells an explicit 0 apart from an unset field, since getTimestamp returns 0 in both
         * cases.
         */
        public final boolean hasTimestamp() {
            return (this.bitField & 1) == 1;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final boolean hasStatus() {
            return (this.bitField & 2) == 2;
        }

        public final int getStatus() {
            return this.status;
        }

        /**
         * Returns the list handed over by the builder. Every path into it yields the empty list or
         * an unmodifiable wrapper, so callers must not modify it.
         */
        public final List<Record> getItemsList() {
            return this.items;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Sums tag bytes plus value bytes for each set field and each item, then caches the total.
         * For example, timestamp 1000 costs 1 tag byte and 2 varint bytes, status 5 costs 2, and
         * one item encoding to 4 bytes costs 1 + 1 + 4 = 6, giving 11.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeUInt64Size(1, this.timestamp);
            }
            if ((this.bitField & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(2, this.status);
            }
            // An empty items list skips the loop and adds nothing, which is how absent items stay
            // off the wire.
            for (int i = 0; i < this.items.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(3, this.items.get(i));
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        /**
         * No field is required, so the first call stores 1 and every call returns true.
         */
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
        public final MessageLite.Builder newBuilderForType() {
            return new EnvelopeBuilder();
        }

        /**
         * Gives the same result as builderFrom(this).
         */
        @Override
        public final MessageLite.Builder toBuilder() {
            return new EnvelopeBuilder().mergeEnvelope(this);
        }

        /**
         * Passes Java serialization off to the base class's replacement object.
         */
        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes fields in field-number order, and only those marked in bitField, so the output
         * matches what getSerializedSize counted.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // caches the serialized size before writing
            getSerializedSize();

            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.timestamp);
            }

            if ((this.bitField & 2) == 2) {
                output.writeInt32(2, this.status);
            }

            // Each item is written as a length-delimited submessage under tag 26, which readFrom
            // parses back as one Record per occurrence.
            for (int i = 0; i < this.items.size(); ++i) {
                output.writeMessage(3, this.items.get(i));
            }

        }

        static {
            // Runs once at class initialization, so the default instance reports zero values and
            // an empty, immutable items list instead of null.
            DEFAULT_INSTANCE.timestamp = 0L;
            DEFAULT_INSTANCE.status = 0;
            DEFAULT_INSTANCE.items = Collections.emptyList();
        }

        /**
         * Mutable staging area for an Envelope. Bits 1 and 2 of bitField mark set scalars, while
         * bit 4 means items is a private ArrayList that may be changed in place.
         */
        public static final class EnvelopeBuilder extends GeneratedMessageLite.Builder implements EnvelopeOrBuilder {
            private int bitField;
            private long timestamp;
            private int status;
            /**
             * Starts as the shared immutable empty list; ensureItemsIsMutable copies it before the
             * first add.
             */
            private List<Record> items = Collections.emptyList();

            private EnvelopeBuilder() {
            }

            /**
             * super.clear() calls the base implementation, not this class's override, so control
             * never loops back into resetFields. The masks -2, -3 and -5 are ~1, ~2 and ~4, and
             * each clears a single bit.
             */
            private EnvelopeBuilder resetFields() {
                super.clear();
                this.timestamp = 0L;
                this.bitField &= -2;
                this.status = 0;
                this.bitField &= -3;
                this.items = Collections.emptyList();
                this.bitField &= -5;
                return this;
            }

            /**
             * Builds a message from this builder and merges it into a fresh one. The build freezes
             * this builder's items, so both builders end up sharing an unmodifiable list, and each
             * copies it before its next add.
             */
            private EnvelopeBuilder cloneBuilder() {
                return (new EnvelopeBuilder()).mergeEnvelope(this.buildEnvelope());
            }

            /**
             * Copy-on-write step. While bit 4 is clear, items may be the shared empty list, a
             * frozen wrapper or another message's list, so it is copied into a new ArrayList
             * before any add.
             */
            private void ensureItemsIsMutable() {
                if ((this.bitField & 4) != 4) {
                    this.items = new ArrayList<>(this.items);
                    this.bitField |= 4;
                }

            }

            /**
             * Copies set scalars from other, overwriting ours, and appends other's items after
             * ours. A null other throws NullPointerException at the first field check.
             */
            public final EnvelopeBuilder mergeEnvelope(Envelope other) {
                // Identity shortcut; merging the default instance would change nothing anyway.
                if (other == Envelope.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasTimestamp()) {
                        this.bitField |= 1;
                        this.timestamp = other.getTimestamp();
                    }

                    if (other.hasStatus()) {
                        this.bitField |= 2;
                        this.status = other.getStatus();
                    }

                    if (!other.items.isEmpty()) {
                        // When our list is empty, other's list is adopted by reference rather than
                        // copied. Clearing bit 4 marks it as borrowed, so the next add copies it
                        // instead of changing other. For example, merging items [a] into an empty
                        // builder and then adding b leaves other with [a] and the builder with [a,
                        // b].
                        if (this.items.isEmpty()) {
                            this.items = other.items;
                            this.bitField &= -5;
                        } else {
                            // When both lists hold items, ours is copied if shared and then
                            // other's are appended; for example, [a] plus [b, c] gives [a, b, c].
                            this.ensureItemsIsMutable();
                            this.items.addAll(other.items);
                        }
                    }

                    return this;
                }
            }

            /**
             * Copies only presence bits 1 and 2 into the result, because bit 4 is used by the
             * builder alone. The builder stays usable afterwards.
             */
            public final Envelope buildEnvelope() {
                Envelope result = new Envelope(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }

                result.timestamp = this.timestamp;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }

                result.status = this.status;
                // Freezing the list and clearing bit 4 lets the message share it without a copy. A
                // later add on this builder makes a fresh ArrayList, so the built message never
                // sees that change.
                if ((this.bitField & 4) == 4) {
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField &= -5;
                }

                result.items = this.items;
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Returns the same result as build, since nothing is required.
             */
            @Override
            public final MessageLite buildPartial() {
                return this.buildEnvelope();
            }

            @Override
            public final Envelope getDefaultInstanceForType() {
                return Envelope.getDefaultInstance();
            }

            /**
             * There are no required fields, so a builder is always complete.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until the input ends. Each tag is the field number shifted left by 3 plus
             * the wire type, so 8 is field 1 as a varint, 16 is field 2 as a varint and 26 is
             * field 3 length-delimited. Set fields are overwritten and items are appended, so
             * reading into a non-empty builder merges.
             */
            private EnvelopeBuilder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which ends the message.
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.timestamp = input.readUInt64();
                            break;
                        case 16:
                            this.bitField |= 2;
                            this.status = input.readInt32();
                            break;
                        case 26:
                            // Each occurrence is parsed by a fresh Record builder and appended, so
                            // a stream with three tag-26 entries yields three items in stream
                            // order.
                            Record.RecordBuilder subBuilder = Record.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            Record value = subBuilder.buildRecord();
                            this.ensureItemsIsMutable();
                            this.items.add(value);
                            break;
                        // Unknown tags, including a known field sent with another wire type, are
                        // skipped by the base helper. It returns false on an end-group tag, which
                        // stops reading.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            @Override
            public final EnvelopeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.readFrom(input, extensionRegistry);
            }

            /**
             * isInitialized always returns true here, so this returns the built message and never
             * reaches the exception branch.
             */
            @Override
            public final MessageLite build() {
                Envelope result = this.buildEnvelope();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Returns a copy made by cloneBuilder.
             */
            @Override
            public final EnvelopeBuilder clone() {
                return this.cloneBuilder();
            }

            /**
             * Resets every field and bit, leaving the builder as if newly created.
             */
            @Override
            public final EnvelopeBuilder clear() {
                return this.resetFields();
            }

            /**
             * Casts to Envelope, so any other message type raises ClassCastException.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return this.mergeEnvelope((Envelope) other);
            }
        }
    }

    /**
     * Declares no accessors of its own; it only ties Envelope and its builder to the library's
     * MessageLiteOrBuilder type.
     */
    public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional timestamp and status laid out as in Envelope, plus repeated uint64
     * ids (field 3) stored as boxed Longs. Ids are written unpacked but can be read in unpacked or
     * packed form.
     */
    public static final class IdList extends GeneratedMessageLite implements IdListOrBuilder {
        private static final IdList DEFAULT_INSTANCE = new IdList();
        private int bitField;
        private long timestamp;
        private int status;
        /**
         * Never null once built: it is either the empty list from the static block or the list
         * handed over by the builder.
         */
        private List<Long> ids;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private IdList(IdListBuilder builder) {
            super(builder);
        }

        private IdList() {
        }

        public static IdList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static IdListBuilder newBuilder() {
            return new IdListBuilder();
        }

        public static IdListBuilder builderFrom(IdList prototype) {
            return (new IdListBuilder()).mergeIdList(prototype);
        }

        public final boolean hasTimestamp() {
            return (this.bitField & 1) == 1;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final boolean hasStatus() {
            return (this.bitField & 2) == 2;
        }

        public final int getStatus() {
            return this.status;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Counts each id as one tag byte plus its varint length. For example, timestamp 7 (2
         * bytes) with ids [1, 300] gives 2 + (1 + 2) + 2 = 7.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Adds the timestamp only when bit 1 is set; an unset timestamp adds 0.
            int size2 = 0 + ((bitField & 1) == 1 ? CodedOutputStream.computeUInt64Size(1, this.timestamp) : 0);
            if ((this.bitField & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(2, this.status);
            }
            int dataSize = 0;

            for (int i = 0; i < this.ids.size(); ++i) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.ids.get(i).longValue());
            }
            // one tag byte per unpacked element
            size2 = dataSize + size2 + this.ids.size() * 1;
            this.memoizedSerializedSize = size2;
            return size2;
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
        public final MessageLite.Builder newBuilderForType() {
            return new IdListBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new IdListBuilder().mergeIdList(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes each id under its own tag 24 rather than as one packed block, which is why
         * getSerializedSize adds one tag byte per id.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // caches the serialized size before writing
            getSerializedSize();

            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.timestamp);
            }

            if ((this.bitField & 2) == 2) {
                output.writeInt32(2, this.status);
            }

            for (int i = 0; i < this.ids.size(); ++i) {
                output.writeUInt64(3, this.ids.get(i).longValue());
            }

        }

        static {
            DEFAULT_INSTANCE.timestamp = 0L;
            DEFAULT_INSTANCE.status = 0;
            DEFAULT_INSTANCE.ids = Collections.emptyList();
        }

        /**
         * Bits 1 and 2 mark set scalars; bit 4 marks ids as a private ArrayList.
         */
        public static final class IdListBuilder extends GeneratedMessageLite.Builder implements IdListOrBuilder {
            private int bitField;
            private long timestamp;
            private int status;
            private List<Long> ids = Collections.emptyList();

            private IdListBuilder() {
            }

            private IdListBuilder resetFields() {
                super.clear();
                this.timestamp = 0L;
                this.bitField &= -2;
                this.status = 0;
                this.bitField &= -3;
                this.ids = Collections.emptyList();
                this.bitField &= -5;
                return this;
            }

            /**
             * Uses the partial build, so cloning skips the initialization check. As in the other
             * builders, it freezes this builder's ids, and both builders then copy before their
             * next change.
             */
            private IdListBuilder cloneBuilder() {
                return (new IdListBuilder()).mergeIdList(this.buildPartialIdList());
            }

            /**
             * Sets bit 1 even for 0, so an explicit zero is still written.
             */
            public final IdListBuilder setTimestamp(long timestamp) {
                this.bitField |= 1;
                this.timestamp = timestamp;
                return this;
            }

            public final IdListBuilder setStatus(int status) {
                this.bitField |= 2;
                this.status = status;
                return this;
            }

            /**
             * Applies the same copy-on-write rule as the other builders, keyed on bit 4.
             */
            private void ensureIdsIsMutable() {
                if ((this.bitField & 4) != 4) {
                    this.ids = new ArrayList<>(this.ids);
                    this.bitField |= 4;
                }

            }

            /**
             * Makes ids private first, because appending to the shared empty list or a frozen
             * wrapper would throw UnsupportedOperationException. Values are appended in iteration
             * order after the existing ids.
             */
            public final IdListBuilder addAllIds(Iterable<? extends Long> values) {
                this.ensureIdsIsMutable();
                GeneratedMessageLite.Builder.addAll(values, this.ids);
                return this;
            }

            /**
             * Always returns the result, since isInitialized is always true.
             */
            public final IdList buildIdList() {
                IdList result = this.buildPartialIdList();
                if (result.isInitialized()) {
                    return result;
                } else {
                    throw newUninitializedMessageException(result);
                }
            }

            /**
             * Unlike Envelope's merge, scalars go through the setters, which set the same bits.
             * Ids merge by adoption or by appending, as in the other builders.
             */
            public final IdListBuilder mergeIdList(IdList other) {
                if (other == IdList.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasTimestamp()) {
                        this.setTimestamp(other.getTimestamp());
                    }

                    if (other.hasStatus()) {
                        this.setStatus(other.getStatus());
                    }

                    if (!other.ids.isEmpty()) {
                        if (this.ids.isEmpty()) {
                            // The list is borrowed by reference with bit 4 cleared, so a later
                            // addAllIds copies it before changing it.
                            this.ids = other.ids;
                            this.bitField &= -5;
                        } else {
                            this.ensureIdsIsMutable();
                            this.ids.addAll(other.ids);
                        }
                    }

                    return this;
                }
            }

            /**
             * Transfers presence bits 1 and 2, and hands ids to the result after freezing them.
             * The builder remains usable and copies ids before its next change.
             */
            public final IdList buildPartialIdList() {
                IdList result = new IdList(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }

                result.timestamp = this.timestamp;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }

                result.status = this.status;
                if ((this.bitField & 4) == 4) {
                    this.ids = Collections.unmodifiableList(this.ids);
                    this.bitField &= -5;
                }

                result.ids = this.ids;
                result.bitField = to_bitField;
                return result;
            }

            @Override
            public final IdList getDefaultInstanceForType() {
                return IdList.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 24 is field 3 as a single varint, and tag 26 is field 3 as a packed,
             * length-prefixed run. Both append to ids, so mixed encodings in one stream are
             * concatenated in order.
             */
            private IdListBuilder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    int limit;
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.timestamp = input.readUInt64();
                            break;
                        case 16:
                            this.bitField |= 2;
                            this.status = input.readInt32();
                            break;
                        case 24:
                            long value = input.readUInt64();
                            this.ensureIdsIsMutable();
                            this.ids.add(value);
                            break;
                        case 26:
                            // packed encoding of field 3
                            limit = input.readRawVarint32();
                            // pushLimit confines reads to the run and returns the previous limit,
                            // which popLimit restores. For example, a run of length 3 holding ids
                            // 1 and 300 (1 + 2 varint bytes) loops twice.
                            limit = input.pushLimit(limit);

                            // The remaining byte count reaches 0 exactly at the end of the run; a
                            // varint running past the limit makes the read throw.
                            while (input.getBytesUntilLimit() > 0) {
                                long value1 = input.readUInt64();
                                this.ensureIdsIsMutable();
                                this.ids.add(value1);
                            }

                            // The outer limit must be restored so that later tags of the enclosing
                            // message can be read.
                            input.popLimit(limit);
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            @Override
            public final IdListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.readFrom(input, extensionRegistry);
            }

            /**
             * Delegates to buildIdList, so the built message goes through the initialization
             * check.
             */
            @Override
            public final MessageLite build() {
                return this.buildIdList();
            }

            @Override
            public final IdListBuilder clone() {
                return this.cloneBuilder();
            }

            @Override
            public final IdListBuilder clear() {
                return this.resetFields();
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return this.mergeIdList((IdList) other);
            }

            @Override
            public final MessageLite buildPartial() {
                return this.buildPartialIdList();
            }
        }
    }

    public interface IdListOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with a single optional uint64 timestamp (field 1) and no lists, so its builder needs
     * no copy-on-write bit.
     */
    public static final class Timestamp extends GeneratedMessageLite implements TimestampOrBuilder {
        private static final Timestamp DEFAULT_INSTANCE = new Timestamp();
        private int bitField;
        private long timestamp;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private Timestamp(TimestampBuilder builder) {
            super(builder);
        }

        private Timestamp() {
        }

        public static Timestamp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TimestampBuilder newBuilder() {
            return new TimestampBuilder();
        }

        public static TimestampBuilder builderFrom(Timestamp prototype) {
            return (new TimestampBuilder()).mergeTimestamp(prototype);
        }

        public final boolean hasTimestamp() {
            return (this.bitField & 1) == 1;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns 0 when the timestamp is unset, otherwise 1 tag byte plus the varint; for
         * example, 127 takes 2 bytes in all and 128 takes 3.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size1 = 0;
            if ((this.bitField & 1) == 1) {
                size1 = 0 + CodedOutputStream.computeUInt64Size(1, this.timestamp);
            }

            this.memoizedSerializedSize = size1;
            return size1;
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
        public final MessageLite.Builder newBuilderForType() {
            return new TimestampBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new TimestampBuilder().mergeTimestamp(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // caches the serialized size before writing
            getSerializedSize();

            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.timestamp);
            }

        }

        static {
            DEFAULT_INSTANCE.timestamp = 0L;
        }

        public static final class TimestampBuilder extends GeneratedMessageLite.Builder implements TimestampOrBuilder {
            private int bitField;
            private long timestamp;

            private TimestampBuilder() {
            }

            private TimestampBuilder resetFields() {
                super.clear();
                this.timestamp = 0L;
                this.bitField &= -2;
                return this;
            }

            /**
             * Round-trips through a partial build; with no lists involved, the clone shares
             * nothing mutable with this builder.
             */
            private TimestampBuilder cloneBuilder() {
                return (new TimestampBuilder()).mergeTimestamp(this.buildPartialTimestamp());
            }

            /**
             * Marks the field as present, so writeTo emits it even when the value is 0.
             */
            public final TimestampBuilder setTimestamp(long timestamp) {
                this.bitField |= 1;
                this.timestamp = timestamp;
                return this;
            }

            /**
             * Overwrites the timestamp only when other has one set; merging a message with it
             * unset leaves ours unchanged.
             */
            public final TimestampBuilder mergeTimestamp(Timestamp other) {
                if (other == Timestamp.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasTimestamp()) {
                        setTimestamp(other.getTimestamp());
                    }

                    return this;
                }
            }

            public final Timestamp buildTimestamp() {
                Timestamp result = this.buildPartialTimestamp();
                if (result.isInitialized()) {
                    return result;
                } else {
                    throw newUninitializedMessageException(result);
                }
            }

            /**
             * Carries bit 1 across only if it is set, so an unset builder yields a message whose
             * hasTimestamp is false even though getTimestamp returns 0.
             */
            public final Timestamp buildPartialTimestamp() {
                Timestamp result = new Timestamp(this);
                int to_bitField = (this.bitField & 1) == 1 ? 0 | 1 : 0;
                result.timestamp = this.timestamp;
                result.bitField = to_bitField;
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 (field 1, varint) is the only known tag, and a later occurrence overwrites an
             * earlier one.
             */
            private TimestampBuilder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.timestamp = input.readUInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            @Override
            public final TimestampBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.readFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return this.mergeTimestamp((Timestamp) other);
            }

            @Override
            public final MessageLite build() {
                return this.buildTimestamp();
            }

            @Override
            public final TimestampBuilder clone() {
                return this.cloneBuilder();
            }

            @Override
            public final Timestamp getDefaultInstanceForType() {
                return Timestamp.getDefaultInstance();
            }

            @Override
            public final TimestampBuilder clear() {
                return this.resetFields();
            }

            @Override
            public final MessageLite buildPartial() {
                return this.buildPartialTimestamp();
            }
        }
    }

    public interface TimestampOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional timestamp, status and a single Container detail (field 3). Unlike
     * the list fields elsewhere, detail has its own presence bit, 4.
     */
    public static final class Header extends GeneratedMessageLite implements HeaderOrBuilder {
        private static final Header DEFAULT_INSTANCE = new Header();
        private int bitField;
        private long timestamp;
        private int status;
        /**
         * Defaults to Container's default instance rather than null, and every assignment uses a
         * built Container, so getDetail never returns null.
         */
        private Container detail;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private Header() {
        }

        private Header(HeaderBuilder builder) {
            super(builder);
        }

        public static Header getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static HeaderBuilder newBuilder() {
            return new HeaderBuilder();
        }

        public static HeaderBuilder builderFrom(Header prototype) {
            return new HeaderBuilder().mergeHeader(prototype);
        }

        public final boolean hasTimestamp() {
            return (this.bitField & 1) == 1;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final boolean hasStatus() {
            return (this.bitField & 2) == 2;
        }

        public final int getStatus() {
            return this.status;
        }

        public final boolean hasDetail() {
            return (this.bitField & 4) == 4;
        }

        public final Container getDetail() {
            return this.detail;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Detail adds its tag, a length prefix and its own cached size. For example, a 4-byte
         * Container adds 1 + 1 + 4 = 6, and with status 2 (2 bytes) the total is 8.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeUInt64Size(1, this.timestamp);
            }

            if ((this.bitField & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(2, this.status);
            }

            if ((this.bitField & 4) == 4) {
                size2 += CodedOutputStream.computeMessageSize(3, this.detail);
            }

            this.memoizedSerializedSize = size2;
            return size2;
        }

        /**
         * Returns true unless a value other than 1 was cached, and only 1 is ever stored, so the
         * result matches the other messages.
         */
        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            boolean z = true;
            if (isInitialized != -1) {
                if (isInitialized != 1) {
                    z = false;
                }
                return z;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new HeaderBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new HeaderBuilder().mergeHeader(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Detail is written length-delimited, using the nested message's own size and writeTo.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // caches the serialized size before writing
            getSerializedSize();

            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.timestamp);
            }

            if ((this.bitField & 2) == 2) {
                output.writeInt32(2, this.status);
            }

            if ((this.bitField & 4) == 4) {
                output.writeMessage(3, this.detail);
            }

        }

        static {
            DEFAULT_INSTANCE.timestamp = 0L;
            DEFAULT_INSTANCE.status = 0;
            // Calling Container.getDefaultInstance here initializes the Container class first, if
            // it has not been initialized already.
            DEFAULT_INSTANCE.detail = Container.getDefaultInstance();
        }

        /**
         * Here bit 4 is the presence of detail, not list mutability, and it is copied into the
         * built message.
         */
        public static final class HeaderBuilder extends GeneratedMessageLite.Builder implements HeaderOrBuilder {
            private int bitField;
            private long timestamp;
            private int status;
            private Container detail;

            private HeaderBuilder() {
                // Starts detail at the shared default, so merges and builds never see null.
                this.detail = Container.getDefaultInstance();
            }

            private HeaderBuilder resetFields() {
                super.clear();
                this.timestamp = 0L;
                this.bitField &= -2;
                this.status = 0;
                this.bitField &= -3;
                this.detail = Container.getDefaultInstance();
                this.bitField &= -5;
                return this;
            }

            private HeaderBuilder cloneBuilder() {
                return (new HeaderBuilder()).mergeHeader(this.buildHeader());
            }

            /**
             * Scalars are overwritten, while detail is merged field by field rather than replaced
             * when both sides hold a real Container.
             */
            public final HeaderBuilder mergeHeader(Header other) {
                if (other == Header.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasTimestamp()) {
                        this.bitField |= 1;
                        this.timestamp = other.getTimestamp();
                    }

                    if (other.hasStatus()) {
                        this.bitField |= 2;
                        this.status = other.getStatus();
                    }

                    if (other.hasDetail()) {
                        Container value = other.getDetail();
                        // Takes other's detail outright when ours is unset or still the default
                        // instance; otherwise merges through a Container builder, so other's
                        // version wins and the item lists are concatenated. For example, ours
                        // {version 1, items [p]} merged with {version 2, items [q]} gives {version
                        // 2, items [p, q]}.
                        if ((this.bitField & 4) != 4 || this.detail == Container.getDefaultInstance()) {
                            this.detail = value;
                        } else {
                            this.detail = Container.builderFrom(this.detail).mergeContainer(value).buildContainer();
                        }

                        // Set after either branch, so a merged detail always counts as present.
                        this.bitField |= 4;
                    }

                    return this;
                }
            }

            /**
             * Copies all three presence bits and the detail reference. No freeze step is needed
             * because detail is a built Container, not a list.
             */
            public final Header buildHeader() {
                Header result = new Header(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }

                result.timestamp = this.timestamp;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }

                result.status = this.status;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }

                result.detail = this.detail;
                result.bitField = to_bitField;
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private HeaderBuilder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            this.status = input.readInt32();
                            break;
                        case 26:
                            // A second tag-26 record in one stream extends the first: the new
                            // version overwrites the old one, and its Payload items are appended
                            // to the earlier ones.
                            Container.ContainerBuilder subBuilder = Container.newBuilder();
                            // merge into an already present detail
                            if ((this.bitField & 4) == 4) {
                                subBuilder.mergeContainer(this.detail);
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            // Building the sub-builder yields a new Container, so the previous
                            // detail object is left unchanged.
                            this.detail = subBuilder.buildContainer();
                            this.bitField |= 4;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            @Override
            public final HeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.readFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return this.mergeHeader((Header) other);
            }

            @Override
            public final MessageLite build() {
                Header result = this.buildHeader();
                if (result.isInitialized()) {
                    return result;
                } else {
                    throw newUninitializedMessageException(result);
                }
            }

            /**
             * Goes through buildHeader, so the clone and this builder share the same detail
             * object; merges replace it with a newly built Container rather than changing it.
             */
            @Override
            public final HeaderBuilder clone() {
                return this.cloneBuilder();
            }

            @Override
            public final HeaderBuilder clear() {
                return this.resetFields();
            }

            @Override
            public final Header getDefaultInstanceForType() {
                return Header.getDefaultInstance();
            }

            @Override
            public final MessageLite buildPartial() {
                return this.buildHeader();
            }
        }
    }

    public interface HeaderOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional int32 version (field 1) and repeated Payload items (field 2);
     * Header embeds it as detail.
     */
    public static final class Container extends GeneratedMessageLite implements ContainerOrBuilder {

        private static final Container DEFAULT_INSTANCE = new Container();

        private int bitField;
        private int version;
        private List<Payload> items;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private Container() {
        }

        private Container(ContainerBuilder builder) {
            super(builder);
        }

        public static Container getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ContainerBuilder newBuilder() {
            return new ContainerBuilder();
        }

        public static ContainerBuilder builderFrom(Container prototype) {
            return (new ContainerBuilder()).mergeContainer(prototype);
        }

        public final boolean hasVersion() {
            return (this.bitField & 1) == 1;
        }

        public final int getVersion() {
            return this.version;
        }

        public final List<Payload> getItemsList() {
            return this.items;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Uses computeInt32Size, so a negative version is sign-extended to 10 varint bytes and
         * costs 11 with its tag, while version 3 costs 2.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            int size2 = 0;
            if ((this.bitField & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.version);
            }

            for (int i = 0; i < this.items.size(); ++i) {
                size2 += CodedOutputStream.computeMessageSize(2, this.items.get(i));
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                if (isInitialized != 1) {
                    return false;
                }
                return true;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new ContainerBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new ContainerBuilder().mergeContainer(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // caches the serialized size before writing
            getSerializedSize();

            if ((this.bitField & 1) == 1) {
                output.writeInt32(1, this.version);
            }

            for (int i = 0; i < this.items.size(); ++i) {
                output.writeMessage(2, this.items.get(i));
            }

        }

        static {
            DEFAULT_INSTANCE.version = 0;
            DEFAULT_INSTANCE.items = Collections.emptyList();
        }

        /**
         * Here bit 2, not 4, marks items as a private ArrayList, because the message has only one
         * scalar.
         */
        public static final class ContainerBuilder extends GeneratedMessageLite.Builder implements ContainerOrBuilder {
            private int bitField;
            private int version;
            private List<Payload> items = Collections.emptyList();

            private ContainerBuilder() {
            }

            private ContainerBuilder resetFields() {
                super.clear();
                this.version = 0;
                this.bitField &= -2;
                this.items = Collections.emptyList();
                this.bitField &= -3;
                return this;
            }

            /**
             * Builds first, which freezes items, then shares them with the new builder through the
             * merge's adoption path.
             */
            private ContainerBuilder cloneBuilder() {
                return new ContainerBuilder().mergeContainer(this.buildContainer());
            }

            /**
             * Copies items before any change whenever bit 2 is clear, which keeps lists borrowed
             * from merged messages or frozen by a build from being altered.
             */
            private void ensureItemsIsMutable() {
                if ((this.bitField & 2) != 2) {
                    this.items = new ArrayList<Payload>(this.items);
                    this.bitField |= 2;
                }
            }


            /**
             * Called directly and by HeaderBuilder when two details must be combined. Other's
             * version overwrites ours, and other's items follow ours.
             */
            public final ContainerBuilder mergeContainer(Container other) {
                if (other == Container.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasVersion()) {
                        this.bitField |= 1;
                        this.version = other.getVersion();
                    }

                    if (!other.items.isEmpty()) {
                        // Adoption by reference: other's items become ours with bit 2 cleared, so
                        // the first later add copies them.
                        if (this.items.isEmpty()) {
                            this.items = other.items;
                            this.bitField &= -3;
                        } else {
                            this.ensureItemsIsMutable();
                            this.items.addAll(other.items);
                        }
                    }

                    return this;
                }
            }

            /**
             * Only bit 1 is a presence bit; bit 2 is used here to freeze items and is never copied
             * into the result.
             */
            public final Container buildContainer() {
                Container result = new Container(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }

                result.version = this.version;
                if ((this.bitField & 2) == 2) {
                    this.items = Collections.unmodifiableList(this.items);
                    this.bitField &= -3;
                }

                result.items = this.items;
                result.bitField = to_bitField;
                return result;
            }

            private ContainerBuilder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1 as a varint; a repeated tag 8 overwrites the earlier
                        // version.
                        case 8:
                            this.bitField |= 1;
                            this.version = input.readInt32();
                            break;
                        case 18:
                            // Tag 18 is field 2 length-delimited; each occurrence is one Payload,
                            // appended in stream order.
                            Payload.PayloadBuilder subBuilder = Payload.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            Payload value = subBuilder.buildPayload();
                            this.ensureItemsIsMutable();
                            this.items.add(value);
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }

            @Override
            public final ContainerBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.readFrom(input, extensionRegistry);
            }

            @Override
            public final Container getDefaultInstanceForType() {
                return Container.getDefaultInstance();
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return this.mergeContainer((Container) other);
            }

            @Override
            public final MessageLite build() {
                Container result = this.buildContainer();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final ContainerBuilder clone() {
                return this.cloneBuilder();
            }

            @Override
            public final ContainerBuilder clear() {
                return this.resetFields();
            }

            @Override
            public final MessageLite buildPartial() {
                return this.buildContainer();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface ContainerOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with optional bytes data (field 1) and repeated Record entries (field 2); Container
     * lists these as its items.
     */
    public static final class Payload extends GeneratedMessageLite implements PayloadOrBuilder {

        private static final Payload DEFAULT_INSTANCE = new Payload();

        private int bitField;
        /**
         * ByteString.EMPTY by default. A built message never holds null here, because the builder
         * starts from EMPTY and mergePayload rejects null.
         */
        private ByteString data;
        private List<Record> records;

        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private Payload() {
        }

        private Payload(PayloadBuilder builder) {
            super(builder);
        }

        public static Payload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PayloadBuilder newBuilder() {
            return new PayloadBuilder();
        }

        public final boolean hasData() {
            return (this.bitField & 1) == 1;
        }

        public final ByteString getData() {
            return this.data;
        }

        public final List<Record> getRecordsList(){
            return this.records;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Data costs its tag, a length varint and its bytes, so 5 bytes of data cost 1 + 1 + 5 =
         * 7. Each Record adds 1 tag byte, a length prefix and its own size.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            int size2 = 0;
            if ((this.bitField & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeBytesSize(1, this.data);
            }

            for (int i = 0; i < this.records.size(); ++i) {
                size2 += CodedOutputStream.computeMessageSize(2, this.records.get(i));
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                if (isInitialized != 1) {
                    return false;
                }
                return true;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new PayloadBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new PayloadBuilder().mergePayload(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes data under tag 10 with writeBytes, which readFrom reads back with readBytes.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // caches the serialized size before writing
            getSerializedSize();

            if ((this.bitField & 1) == 1) {
                output.writeBytes(1, this.data);
            }

            for (int i = 0; i < this.records.size(); ++i) {
                output.writeMessage(2, this.records.get(i));
            }

        }

        static {
            // The empty ByteString and empty list keep the default instance free of nulls.
            DEFAULT_INSTANCE.data = ByteString.EMPTY;
            DEFAULT_INSTANCE.records = Collections.emptyList();
        }

        /**
         * Bit 1 marks data as set, and bit 2 marks records as a private ArrayList.
         */
        public static final class PayloadBuilder extends GeneratedMessageLite.Builder implements PayloadOrBuilder {
            private int bitField;
            private ByteString data;
            private List<Record> records;
            private PayloadBuilder() {
                this.data = ByteString.EMPTY;
                this.records = Collections.emptyList();
            }
            private PayloadBuilder resetFields() {
                super.clear();
                this.data = ByteString.EMPTY;
                this.bitField &= -2;
                this.records = Collections.emptyList();
                this.bitField &= -3;
                return this;
            }

            /**
             * ByteString is immutable, so the two builders can share data without a copy; records
             * follow the usual freeze-and-adopt path.
             */
            private PayloadBuilder cloneBuilder() {
                return new PayloadBuilder().mergePayload(this.buildPayload());
            }
            private void ensureRecordsIsMutable() {
                if ((this.bitField & 2) != 2) {
                    this.records = new ArrayList<>(this.records);
                    this.bitField |= 2;
                }
            }
            /**
             * Replaces data only when other has it set; records are adopted or appended.
             */
            public final PayloadBuilder mergePayload(Payload other) {
                if (other == Payload.getDefaultInstance()) {
                    return this;
                } else {
                    ByteString value;
                    if (other.hasData()) {
                        value = other.getData();
                        // Rejects a null data before any field of this builder is changed.
                        if (value == null) {
                            throw new NullPointerException();
                        }

                        this.bitField |= 1;
                        this.data = value;
                    }

                    if (!other.records.isEmpty()) {
                        if (this.records.isEmpty()) {
                            this.records = other.records;
                            this.bitField &= -3;
                        } else {
                            this.ensureRecordsIsMutable();
                            this.records.addAll(other.records);
                        }
                    }

                    return this;
                }
            }
            /**
             * Carries bit 1 across, freezes records when this builder owns them, and hands the
             * same list to the result.
             */
            public final Payload buildPayload() {
                Payload result = new Payload(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }

                result.data = this.data;
                if ((this.bitField & 2) == 2) {
                    this.records = Collections.unmodifiableList(this.records);
                    this.bitField &= -3;
                }

                result.records = this.records;
                result.bitField = to_bitField;
                return result;
            }

            private PayloadBuilder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            // Tag 10 is field 1 length-delimited; readBytes returns a ByteString,
                            // and a later occurrence replaces the earlier one.
                            this.bitField |= 1;
                            this.data = input.readBytes();
                            break;
                        case 18:
                            // Tag 18 here is field 2 holding one Record; the same tag means a
                            // Payload inside Container, because tags are defined per message type.
                            Record.RecordBuilder subBuilder = Record.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            Record value = subBuilder.buildRecord();
                            this.ensureRecordsIsMutable();
                            this.records.add(value);
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }
            @Override
            public final PayloadBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.readFrom(input, extensionRegistry);
            }
            @Override
            public final Payload getDefaultInstanceForType() {
                return Payload.getDefaultInstance();
            }
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return this.mergePayload((Payload) other);
            }

            /**
             * Never throws, since isInitialized always returns true for Payload.
             */
            @Override
            public final MessageLite build() {
                Payload result = this.buildPayload();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final PayloadBuilder clone() {
                return this.cloneBuilder();
            }

            @Override
            public final PayloadBuilder clear() {
                return this.resetFields();
            }

            @Override
            public final MessageLite buildPartial() {
                return this.buildPayload();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface PayloadOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Leaf message with an optional uint64 sequence (field 1), uint32 count (field 2) and uint64
     * offset (field 3); Envelope and Payload hold lists of it.
     */
    public static final class Record extends GeneratedMessageLite implements RecordOrBuilder {
        private static final Record DEFAULT_INSTANCE = new Record();
        private int bitField;
        private long sequence;
        /**
         * Treated as unsigned on the wire, so a negative int is written as its 32-bit unsigned
         * value.
         */
        private int count;
        private long offset;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private Record() {
        }
        private Record(RecordBuilder builder) {
            super(builder);
        }
        public static Record getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RecordBuilder newBuilder() {
            return new RecordBuilder();
        }
        public final boolean hasSequence() {
            return (this.bitField & 1) == 1;
        }

        public final long getSequence() {
            return this.sequence;
        }

        public final boolean hasCount() {
            return (this.bitField & 2) == 2;
        }

        public final int getCount() {
            return this.count;
        }

        public final boolean hasOffset() {
            return (this.bitField & 4) == 4;
        }

        public final long getOffset() {
            return this.offset;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Count uses the unsigned 32-bit size, so -1 takes 5 varint bytes plus the tag, 6 in all.
         * With sequence 1 and offset 0 also set, at 2 bytes each, the total is 10.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeUInt64Size(1, this.sequence);
            }

            if ((this.bitField & 2) == 2) {
                size2 += CodedOutputStream.computeUInt32Size(2, this.count);
            }

            if ((this.bitField & 4) == 4) {
                size2 += CodedOutputStream.computeUInt64Size(3, this.offset);
            }

            this.memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                if (isInitialized != 1) {
                    return false;
                }
                return true;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new RecordBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new RecordBuilder().mergeRecord(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Fields are written in number order 1, 2, 3, each under a one-byte tag: 8, 16 or 24.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // caches the serialized size before writing
            getSerializedSize();

            if ((this.bitField & 1) == 1) {
                output.writeUInt64(1, this.sequence);
            }

            if ((this.bitField & 2) == 2) {
                output.writeUInt32(2, this.count);
            }

            if ((this.bitField & 4) == 4) {
                output.writeUInt64(3, this.offset);
            }

        }

        static {
            DEFAULT_INSTANCE.sequence = 0L;
            DEFAULT_INSTANCE.count = 0;
            DEFAULT_INSTANCE.offset = 0L;
        }

        /**
         * Holds only scalars, so bits 1, 2 and 4 are all presence bits and there is no
         * copy-on-write step.
         */
        public static final class RecordBuilder extends GeneratedMessageLite.Builder implements RecordOrBuilder {
            private int bitField;
            private long sequence;
            private int count;
            private long offset;


            private RecordBuilder() {
            }
            private RecordBuilder resetFields() {
                super.clear();
                this.sequence = 0L;
                this.bitField &= -2;
                this.count = 0;
                this.bitField &= -3;
                this.offset = 0L;
                this.bitField &= -5;
                return this;
            }
            /**
             * Builds and re-merges, so the clone shares nothing mutable with this builder.
             */
            private RecordBuilder cloneBuilder() {
                RecordBuilder builder = new RecordBuilder();
                return builder.mergeRecord(this.buildRecord());
            }

            /**
             * Each set field of other overwrites ours, and unset fields leave ours as they were.
             * For example, ours {sequence 5, count 2} merged with {count 9} gives {sequence 5,
             * count 9}.
             */
            public final RecordBuilder mergeRecord(Record other) {
                if (other == Record.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasSequence()) {
                        this.bitField |= 1;
                        this.sequence = other.getSequence();
                    }

                    if (other.hasCount()) {
                        this.bitField |= 2;
                        this.count = other.getCount();
                    }

                    if (other.hasOffset()) {
                        this.bitField |= 4;
                        this.offset = other.getOffset();
                    }

                    return this;
                }
            }
            /**
             * Copies each presence bit that is set, so absent fields stay absent even though their
             * value fields read as 0.
             */
            public final Record buildRecord() {
                Record result = new Record(this);
                int from_bitField = this.bitField;
                int to_bitField = 0;
                if ((from_bitField & 1) == 1) {
                    to_bitField = 0 | 1;
                }

                result.sequence = this.sequence;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }

                result.count = this.count;
                if ((from_bitField & 4) == 4) {
                    to_bitField |= 4;
                }

                result.offset = this.offset;
                result.bitField = to_bitField;
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tags 8, 16 and 24 are fields 1 to 3 as varints; count is read with readUInt32 to
             * mirror the unsigned encoding.
             */
            private RecordBuilder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.sequence = input.readUInt64();
                            break;
                        case 16:
                            this.bitField |= 2;
                            this.count = input.readUInt32();
                            break;
                        case 24:
                            this.bitField |= 4;
                            this.offset = input.readUInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                    }
                }
            }
            @Override
            public final RecordBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return this.readFrom(input, extensionRegistry);
            }
            @Override
            public final Record getDefaultInstanceForType() {
                return Record.getDefaultInstance();
            }
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return this.mergeRecord((Record) other);
            }

            @Override
            public final MessageLite build() {
                Record result = this.buildRecord();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final RecordBuilder clone() {
                return this.cloneBuilder();
            }

            @Override
            public final RecordBuilder clear() {
                return this.resetFields();
            }

            @Override
            public final MessageLite buildPartial() {
                return this.buildRecord();
            }
        }
    }

    /**
     * Marker type shared by Record and RecordBuilder, with no methods of its own.
     */
    public interface RecordOrBuilder extends MessageLiteOrBuilder {
    }
}
