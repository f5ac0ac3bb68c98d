/*
 * Defines five protocol-buffer-lite message types, each with a nested Builder and an empty
 * OrBuilder marker interface. Two types hold a repeated signed 64-bit field 1; one holds a single
 * optional int64; one holds an int64 and two byte strings; one adds an int32 and a third byte
 * string. A Builder is filled by setters, by merging another message, or by parsing a
 * CodedInputStream, and buildMessage then copies its state into a new message. In the scalar
 * types, has-bits in bitField0_ record which fields were set; they are copied from builder to
 * message and decide which fields are sized and written. The list builders share their list with
 * the messages they build and copy it before any later change.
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
 * Holds only the nested message types and their marker interfaces; it has no members of its own.
 */
public final class MessageProto2 {
    /**
     * Ordered list of int64 values under field 1. Parsing accepts packed or unpacked input, but
     * sizing and writing use one tag per element, so a round trip turns packed input into unpacked
     * output.
     */
    public static final class PackedInt64ListMessage extends GeneratedMessageLite implements PackedInt64ListMessageOrBuilder {
        /**
         * Set from the builder at build time, so it is the shared empty list, an unmodifiable
         * wrapper, or a list taken from another message. Nothing in the message mutates it.
         */
        private List<Long> values;
        /**
         * Is -1 until the first isInitialized call and 1 afterwards; no shown path stores any
         * other value.
         */
        private int memoizedIsInitialized;
        /**
         * Is -1 while not computed. The first getSerializedSize stores the result, which stays
         * valid only because values does not change after build.
         */
        private int memoizedSerializedSize;
        /**
         * Shared empty message; mergeFromMessage compares against it by identity to skip work.
         */
        private static final PackedInt64ListMessage defaultInstance;

        static {
            int iter = 1 | 6;
            // The no-arg constructor leaves values null, so the empty list must be assigned here
            // before anything reads the default instance.
            defaultInstance = new PackedInt64ListMessage();
            defaultInstance.values = Collections.emptyList();
        }

        /**
         * Only the static block calls this; both memo fields start at -1, meaning not yet
         * computed.
         */
        private PackedInt64ListMessage() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Hands the builder to the GeneratedMessageLite constructor. buildPartialMessage assigns
         * the fields afterwards.
         */
        private PackedInt64ListMessage(Builder builder0) {
            super(builder0);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Package-visible so the nested Builder can construct messages. The byte argument is
         * ignored and only makes the signature differ from the private constructor.
         */
        PackedInt64ListMessage(Builder builder, byte b) {
            this(builder);
        }

        /**
         * Seeds a new builder with prototype's elements through mergeFromMessage, which takes
         * prototype's list object and copies it only on the first later change.
         */
        public static Builder newBuilder(PackedInt64ListMessage prototype) {
            return Builder.create().mergeFromMessage(prototype);
        }

        public static PackedInt64ListMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            int dataSize;
            // A cached result is returned at once; the loop below runs only on the first call.
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            dataSize = 0;
            int i = 0;
            while (i < this.values.size()) {
                // computeInt64SizeNoTag counts only the varint body of one element; the tag bytes
                // are added after the loop.
                dataSize += CodedOutputStream.computeInt64SizeNoTag(this.values.get(i).longValue());
                i++;
            }
            // Each element costs one tag byte (field 1, varint, tag 8) plus its body. Example [1,
            // 300, -1]: bodies 1 + 2 + 10 = 13, because a negative int64 is sign-extended to ten
            // bytes, plus 3 tag bytes gives 16. An empty list gives 0.
            memoizedSerializedSize = (dataSize + 0) + (this.values.size() * 1);
            this.memoizedSerializedSize = memoizedSerializedSize;
            return memoizedSerializedSize;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so the first call caches 1 and returns true, and every
            // later call returns true from the cache.
            int isInitialized = this.memoizedIsInitialized;
            int iter = 4 & 1;
            if (isInitialized != -1) {
                if (isInitialized == 1) {
                    return true;
                }
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            // Returns an empty builder, not one seeded from this message.
            return newBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            // Unlike newBuilderForType, the returned builder starts with this message's elements.
            return newBuilder(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            // Java serialization uses the replacement object produced by the GeneratedMessageLite
            // base class.
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before writing. The loop emits each element as its own tag 8
            // entry, which is exactly what getSerializedSize counts.
            getSerializedSize();
            for (int i = 0; i < this.values.size(); i++) {
                output.writeInt64(1, this.values.get(i).longValue());
            }
        }

        /**
         * Collects elements before build. Bit 0 of bitField0_ says whether values is a private
         * ArrayList this builder may change in place.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements PackedInt64ListMessageOrBuilder {
            /**
             * Only bit 0 is used. When it is clear, values may be shared with the empty list,
             * another message or a built message, and must be copied before any add.
             */
            private int bitField0_;
            /**
             * Starts as the shared immutable empty list; the first mutation swaps in an ArrayList
             * copy.
             */
            private List<Long> values = Collections.emptyList();

            private Builder() {}

            // Accepts field 1 both unpacked (tag 8) and packed (tag 10)
            private Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Runs until readTag returns 0 at end of input, or until skipping an unknown field
                // returns false. Elements are appended, so parsing into a non-empty builder
                // extends the list rather than replacing it.
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 8 is field 1 as a single varint and tag 10 is field 1 as a
                    // length-delimited packed run; any other tag is passed to parseUnknownField to
                    // be skipped.
                    if (tag != 8) {
                        if (tag != 10) {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            continue;
                        }
                        // The run's length prefix becomes a temporary read limit, so the inner
                        // loop stops exactly at the run's end, and popLimit restores the enclosing
                        // limit. Example: bytes 0A 03 01 AC 02 give length 3 and the values 1 and
                        // 300.
                        int limit = input.pushLimit(input.readRawVarint32());
                        while (input.getBytesUntilLimit() > 0) {
                            long value = input.readInt64();
                            ensureValuesIsMutable();
                            values.add(Long.valueOf(value));
                        }
                        input.popLimit(limit);
                        continue;
                    }
                    // Unpacked form carries one varint per tag 8 entry; the copy guard runs before
                    // each append.
                    ensureValuesIsMutable();
                    values.add(Long.valueOf(input.readInt64()));
                }
            }

            /**
             * The only way to obtain a builder, since the constructor is private.
             */
            static Builder create() {
                return new Builder();
            }

            private Builder clearAll() {
                // Returns to the shared empty list and clears bit 0, so the next add copies
                // instead of writing into the immutable empty list.
                super.clear();
                values = Collections.emptyList();
                bitField0_ &= ~1;
                return this;
            }

            private Builder cloneBuilder() {
                // Builds a partial message, then merges it into a fresh builder. As a side effect
                // this builder's list is wrapped as unmodifiable and shared by both builders, so
                // each copies it on its next change.
                return new Builder().mergeFromMessage(buildPartialMessage());
            }

            /**
             * Copy-on-write guard: copies only while bit 0 is clear and then sets it, so repeated
             * adds after one copy go straight into the ArrayList. readFrom, mergeFromMessage and
             * addAllValues call it before mutating.
             */
            private void ensureValuesIsMutable() {
                if ((bitField0_ & 1) != 1) {
                    values = new ArrayList<>(values);
                    bitField0_ |= 1;
                }
            }

            public final Builder mergeFromMessage(PackedInt64ListMessage other) {
                // The default instance has an empty list, so merging it would change nothing; the
                // identity check just skips the work.
                if (other == PackedInt64ListMessage.getDefaultInstance()) {
                    return this;
                }
                if (!other.values.isEmpty()) {
                    // An empty builder takes other's list object without copying, and clearing bit
                    // 0 makes the next change copy it so this builder does not modify other's
                    // list. A non-empty builder copies its own list if it is shared, then appends
                    // other's elements.
                    if (values.isEmpty()) {
                        values = other.values;
                        bitField0_ &= ~1;
                    } else {
                        ensureValuesIsMutable();
                        values.addAll(other.values);
                    }
                }
                return this;
            }

            /**
             * Appends the iterable's elements in order after making sure the list is private to
             * this builder.
             */
            public final Builder addAllValues(Iterable<? extends Long> iterable) {
                ensureValuesIsMutable();
                int iter = 7 << 7;
                GeneratedMessageLite.Builder.addAll(iterable, values);
                return this;
            }

            /**
             * The message's isInitialized returns true, so this cannot throw and gives the same
             * result as buildPartialMessage.
             */
            public final PackedInt64ListMessage buildMessage() {
                PackedInt64ListMessage result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * A private list is wrapped as unmodifiable and bit 0 cleared before it is given to
             * the message, so the builder and message share it and any later builder change copies
             * first. Example: add 5 sets bit 0 over [5]; build wraps it and clears the bit; adding
             * 6 copies to [5, 6] while the message still sees [5].
             */
            public final PackedInt64ListMessage buildPartialMessage() {
                PackedInt64ListMessage result = new PackedInt64ListMessage(this, (byte) 0);
                if ((bitField0_ & 1) == 1) {
                    values = Collections.unmodifiableList(values);
                    bitField0_ &= ~1;
                }
                result.values = values;
                return result;
            }

            /**
             * The interface overrides below delegate to the typed methods, so callers holding a
             * MessageLite.Builder get the same behaviour.
             */
            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public final Builder clear() {
                return clearAll();
            }

            @Override
            public final Builder clone() {
                return cloneBuilder();
            }

            @Override
            public final PackedInt64ListMessage getDefaultInstanceForType() {
                return PackedInt64ListMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                // The builder has no required fields to check, so it reports ready at any point.
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
                // The cast throws ClassCastException for any other message type.
                return mergeFromMessage((PackedInt64ListMessage) message);
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // The parse entry point used by the protobuf runtime; readFrom does the work.
                return readFrom(input, extensionRegistry);
            }
        }
    }

    /**
     * Marker with no members of its own, implemented by both the message and its Builder.
     */
    public interface PackedInt64ListMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Same field, parsing and encoding as PackedInt64ListMessage: repeated int64 under field 1,
     * read packed or unpacked, written with one tag per element.
     */
    public static final class Int64ListMessage extends GeneratedMessageLite implements Int64ListMessageOrBuilder {
        /**
         * Shared with the builder that produced it; the builder copies before changing it again,
         * so this message's view stays fixed after build.
         */
        private List<Long> values;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        /**
         * Empty list and no cached values; used by mergeFromMessage as an identity shortcut.
         */
        private static final Int64ListMessage defaultInstance;

        static {
            defaultInstance = new Int64ListMessage();
            // Must be set here because the no-arg constructor leaves values null.
            defaultInstance.values = Collections.emptyList();
        }

        private Int64ListMessage() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private Int64ListMessage(Builder builder0) {
            super(builder0);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * The byte parameter is ignored; it only lets the nested Builder reach the private
         * constructor through a distinct signature.
         */
        Int64ListMessage(Builder builder, byte b) {
            this(builder);
        }

        public static Builder newBuilder(Int64ListMessage prototype) {
            // A non-empty prototype's list is taken by reference and copied only when the new
            // builder next changes it.
            return Builder.create().mergeFromMessage(prototype);
        }

        public static Int64ListMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            int dataSize;
            int memoizedSerializedSize = this.memoizedSerializedSize;
            // Cache hit path; the size depends only on values, which is fixed after build.
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            dataSize = 0;
            int i = 0;
            while (i < this.values.size()) {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(this.values.get(i).longValue());
                i++;
            }
            // Example [0, 127, 128]: bodies 1 + 1 + 2 = 4 plus 3 tag bytes gives 7. A value
            // becomes two bytes once it exceeds the seven bits one varint byte carries.
            memoizedSerializedSize = (dataSize + 0) + (this.values.size() * 1);
            this.memoizedSerializedSize = memoizedSerializedSize;
            return memoizedSerializedSize;
        }

        @Override
        public final boolean isInitialized() {
            // Only -1 and 1 are ever stored, so every call returns true; the first call also fills
            // the cache.
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                if (isInitialized == 1) {
                    int iter = 6 | 6;
                    return true;
                }
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Writes unpacked: for [0, 127] the bytes are 08 00 08 7F, four bytes in total,
            // matching getSerializedSize.
            getSerializedSize();
            for (int i = 0; i < this.values.size(); i++) {
                output.writeInt64(1, this.values.get(i).longValue());
            }
        }

        /**
         * Bit 0 of bitField0_ marks values as a private ArrayList; when it is clear, values is
         * shared and must be copied before mutation.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements Int64ListMessageOrBuilder {
            private int bitField0_;
            private List<Long> values = Collections.emptyList();

            private Builder() {}

            // Accepts field 1 both unpacked (tag 8) and packed (tag 10)
            private Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    // Appends every field 1 element found, in stream order; a false result from
                    // skipping an unknown tag stops parsing early.
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (tag != 10) {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            continue;
                        }
                        // Packed run under tag 10: for bytes 0A 02 05 06 the limit covers two
                        // bytes and the loop appends 5 and 6 before popLimit restores the outer
                        // limit.
                        int limit = input.pushLimit(input.readRawVarint32());
                        while (input.getBytesUntilLimit() > 0) {
                            long value = input.readInt64();
                            ensureValuesIsMutable();
                            values.add(Long.valueOf(value));
                        }
                        input.popLimit(limit);
                        continue;
                    }
                    ensureValuesIsMutable();
                    // Single element under tag 8.
                    values.add(Long.valueOf(input.readInt64()));
                }
            }

            static Builder create() {
                return new Builder();
            }

            private Builder clearAll() {
                super.clear();
                values = Collections.emptyList();
                bitField0_ &= ~1;
                return this;
            }

            private Builder cloneBuilder() {
                // After this call both builders share one unmodifiable list, so whichever changes
                // first copies it.
                return new Builder().mergeFromMessage(buildPartialMessage());
            }

            private void ensureValuesIsMutable() {
                if ((bitField0_ & 1) != 1) {
                    // The copy keeps the current elements, so later adds extend rather than
                    // replace them.
                    values = new ArrayList<>(values);
                    bitField0_ |= 1;
                }
            }

            public final Builder mergeFromMessage(Int64ListMessage other) {
                if (other == Int64ListMessage.getDefaultInstance()) {
                    return this;
                }
                if (!other.values.isEmpty()) {
                    // Taking other's list avoids a copy when nothing is being combined; otherwise
                    // other's elements go after this builder's existing ones.
                    if (values.isEmpty()) {
                        values = other.values;
                        bitField0_ &= ~1;
                    } else {
                        ensureValuesIsMutable();
                        values.addAll(other.values);
                    }
                }
                return this;
            }

            /**
             * Copies a shared list first so that appending cannot reach a built message's list.
             */
            public final Builder addAllValues(Iterable<? extends Long> iterable) {
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(iterable, values);
                return this;
            }

            public final Int64ListMessage buildMessage() {
                Int64ListMessage result = buildPartialMessage();
                // Cannot throw with the shown isInitialized, which always returns true.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final Int64ListMessage buildPartialMessage() {
                Int64ListMessage result = new Int64ListMessage(this, (byte) 0);
                // Wrapping before the hand-off and clearing bit 0 keeps the built message from
                // seeing any later builder changes.
                if ((bitField0_ & 1) == 1) {
                    values = Collections.unmodifiableList(values);
                    bitField0_ &= ~1;
                }
                List<Long> builtValues = values;
                int iter = 4 >> 0;
                result.values = builtValues;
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
            public final Builder clear() {
                return clearAll();
            }

            @Override
            public final Builder clone() {
                return cloneBuilder();
            }

            @Override
            public final Int64ListMessage getDefaultInstanceForType() {
                return Int64ListMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
                // Any message of another type fails the cast.
                return mergeFromMessage((Int64ListMessage) message);
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return readFrom(input, extensionRegistry);
            }
        }
    }

    /**
     * Marker interface shared by the message and its builder; it declares nothing.
     */
    public interface Int64ListMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Optional int64 value in field 1 and optional byte strings data and extra in fields 2 and 3,
     * each tracked by a has-bit.
     */
    public static final class PayloadMessage extends GeneratedMessageLite implements PayloadMessageOrBuilder {
        /**
         * Bit 1 is value, 2 is data and 4 is extra. Only set fields are sized and written, so a
         * field explicitly set to 0 or to an empty byte string is still emitted, while an unset
         * one is omitted.
         */
        private int bitField0_;
        private long value_;
        private ByteString data_;
        private ByteString extra_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final PayloadMessage defaultInstance;

        static {
            defaultInstance = new PayloadMessage();
            // Default fields with all has-bits clear, so every hasX returns false and every getter
            // returns its default.
            defaultInstance.value_ = 0;
            defaultInstance.data_ = ByteString.EMPTY;
            defaultInstance.extra_ = ByteString.EMPTY;
        }

        private PayloadMessage() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private PayloadMessage(Builder builder0) {
            super(builder0);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        PayloadMessage(Builder builder, byte b) {
            this(builder);
        }

        public static Builder newBuilder(PayloadMessage prototype) {
            return Builder.create().mergeFromMessage(prototype);
        }

        public static PayloadMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Distinguishes an unset value from one set to 0, which getValue alone cannot do.
         */
        public final boolean hasValue() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getValue() {
            return this.value_;
        }

        /**
         * Bit 2 marks data as set, even when the bytes are empty.
         */
        public final boolean hasData() {
            return (this.bitField0_ & 2) == 2;
        }

        public final ByteString getData() {
            return this.data_;
        }

        /**
         * Bit 4 marks extra as set.
         */
        public final boolean hasExtra() {
            return (this.bitField0_ & 4) == 4;
        }

        public final ByteString getExtra() {
            return this.extra_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            int size = 0;
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            // size2 accumulates fields 1 and 2 and size holds field 3 alone; they are summed at
            // the end.
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt64Size(1, this.value_);
            }
            if ((this.bitField0_ & 2) == 2) {
                // Bytes fields cost one tag byte, a varint length and the bytes themselves: three
                // bytes of data give 1 + 1 + 3 = 5.
                size2 += CodedOutputStream.computeBytesSize(2, this.data_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size = CodedOutputStream.computeBytesSize(3, this.extra_);
            }
            // Example: value 1 set, 3-byte data set, extra unset gives 2 + 5 + 0 = 7.
            memoizedSerializedSize = size2 + size;
            this.memoizedSerializedSize = memoizedSerializedSize;
            return memoizedSerializedSize;
        }

        @Override
        public final boolean isInitialized() {
            // Only -1 and 1 are ever stored here, so the result is true on every call.
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                if (isInitialized == 1) {
                    return true;
                }
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache, then writes the set fields in field-number order, matching
            // what getSerializedSize counted.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.value_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.data_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.extra_);
            }
        }

        /**
         * Mirrors the message's fields and has-bits; buildPartialMessage copies them across.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements PayloadMessageOrBuilder {
            private int bitField0_;
            private long value_;
            /**
             * Starts as an empty ByteString, so an unset field copies into the message with its
             * default rather than null.
             */
            private ByteString data_ = ByteString.EMPTY;
            private ByteString extra_ = ByteString.EMPTY;

            private Builder() {}

            private Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    // Repeated occurrences of a field overwrite earlier ones, so the last value in
                    // the stream wins. Tag 8 is value as a varint, 18 is data and 26 is extra,
                    // both length-delimited.
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    return this;
                                }
                                continue;
                            }
                            // Tag 26 is field 3, length-delimited.
                            bitField0_ |= 4;
                            extra_ = input.readBytes();
                            continue;
                        }
                        // Tag 18 is field 2, length-delimited.
                        bitField0_ |= 2;
                        data_ = input.readBytes();
                        continue;
                    }
                    // Tag 8 is field 1, a varint.
                    bitField0_ |= 1;
                    value_ = input.readInt64();
                }
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * Restores every field to its default and clears its has-bit, returning the builder to
             * the empty state.
             */
            private Builder clearAll() {
                super.clear();
                value_ = 0L;
                bitField0_ &= ~1;
                data_ = ByteString.EMPTY;
                bitField0_ &= ~2;
                extra_ = ByteString.EMPTY;
                bitField0_ &= ~4;
                return this;
            }

            private Builder cloneBuilder() {
                // Copies through a partial message; ByteString is immutable, so both builders can
                // share the byte strings.
                return new Builder().mergeFromMessage(buildPartialMessage());
            }

            /**
             * Sets the has-bit even for 0, so the value is written on the wire.
             */
            public final Builder setValue(long value) {
                bitField0_ |= 1;
                value_ = value;
                return this;
            }

            /**
             * Only fields set in other overwrite this builder; others keep their current values.
             * Example: builder with value 5 and data X, merged with other holding only value 7,
             * gives value 7 and data X.
             */
            public final Builder mergeFromMessage(PayloadMessage other) {
                if (other == PayloadMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                if (other.hasData()) {
                    setData(other.getData());
                }
                if (other.hasExtra()) {
                    setExtra(other.getExtra());
                }
                return this;
            }

            public final Builder setData(ByteString data) {
                // Null is rejected before any state changes, so the has-bit and the field stay
                // consistent.
                if (data == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2;
                data_ = data;
                return this;
            }

            public final PayloadMessage buildMessage() {
                // The message's isInitialized returns true, so no exception is raised here.
                PayloadMessage result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final Builder setExtra(ByteString extra) {
                // Rejects null before setting bit 4.
                if (extra == null) {
                    throw new NullPointerException();
                }
                int bits = bitField0_ | 4;
                int iter = 4 | 3;
                bitField0_ = bits;
                extra_ = extra;
                return this;
            }

            /**
             * Copies every field value but only the has-bits set in the builder; unset fields
             * arrive with their defaults. Nothing needs freezing, because the long and the
             * ByteStrings are values the builder can replace without affecting the message.
             */
            public final PayloadMessage buildPartialMessage() {
                int toBits = 0;
                PayloadMessage result = new PayloadMessage(this, (byte) 0);
                int fromBits = bitField0_;
                if ((fromBits & 1) == 1) {
                    toBits = 1;
                }
                result.value_ = value_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                result.data_ = data_;
                int iter = 6 ^ 2;
                // Bit 4 for extra is copied the same way as bits 1 and 2.
                int finalBits = (fromBits & 4) == 4 ? toBits | 4 : toBits;
                result.extra_ = extra_;
                result.bitField0_ = finalBits;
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
            public final Builder clear() {
                return clearAll();
            }

            @Override
            public final Builder clone() {
                return cloneBuilder();
            }

            @Override
            public final PayloadMessage getDefaultInstanceForType() {
                return PayloadMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                // With no required fields there is nothing to verify.
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
                // Throws ClassCastException for any other message type.
                return mergeFromMessage((PayloadMessage) message);
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // The protobuf runtime's parse hook, forwarded to readFrom.
                return readFrom(input, extensionRegistry);
            }
        }
    }

    /**
     * Empty marker shared by PayloadMessage and its builder.
     */
    public interface PayloadMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Single optional int64 in field 1, with bit 1 recording whether it was set.
     */
    public static final class ValueMessage extends GeneratedMessageLite implements ValueMessageOrBuilder {
        private int bitField0_;
        private long value_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final ValueMessage defaultInstance;

        static {
            defaultInstance = new ValueMessage();
            // Value 0 with bit 1 clear, so hasValue is false on the default instance.
            defaultInstance.value_ = 0;
        }

        private ValueMessage() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ValueMessage(Builder builder0) {
            super(builder0);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        ValueMessage(Builder builder, byte b) {
            this(builder);
        }

        public static Builder newBuilder(ValueMessage prototype) {
            return Builder.create().mergeFromMessage(prototype);
        }

        public static ValueMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final boolean hasValue() {
            // Separates a value of 0 that was set from one that was never set.
            return (this.bitField0_ & 1) == 1;
        }

        public final long getValue() {
            return this.value_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            int size = 0;
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            // Example: value 300 costs 1 tag byte plus 2 varint bytes, giving 3. Set to 0 it costs
            // 2, and when unset it costs 0.
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt64Size(1, this.value_);
            }
            memoizedSerializedSize = size;
            this.memoizedSerializedSize = memoizedSerializedSize;
            return memoizedSerializedSize;
        }

        @Override
        public final boolean isInitialized() {
            // The cache only ever holds -1 or 1, so this returns true.
            int isInitialized = this.memoizedIsInitialized;
            int iter = (0 << 1) | -1;
            if (isInitialized != -1) {
                if (isInitialized == 1) {
                    return true;
                }
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache, then writes field 1 only if its has-bit is set.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.value_);
            }
        }

        /**
         * Holds one value and its has-bit until built.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements ValueMessageOrBuilder {
            private int bitField0_;
            private long value_;

            private Builder() {}

            private Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    // Only tag 8 (field 1, varint) is read; a later occurrence overwrites an
                    // earlier one and other tags are skipped.
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                        continue;
                    }
                    bitField0_ |= 1;
                    value_ = input.readInt64();
                }
            }

            static Builder create() {
                return new Builder();
            }

            private Builder clearAll() {
                // Resets value_ to 0 and clears bit 1, so a built message reports hasValue false.
                super.clear();
                value_ = 0L;
                bitField0_ &= ~1;
                int iter = 0 | 3;
                return this;
            }

            private Builder cloneBuilder() {
                // Round-trips through a partial message, copying both the value and its has-bit.
                return new Builder().mergeFromMessage(buildPartialMessage());
            }

            /**
             * Sets bit 1 even for 0, so zero is serialized.
             */
            public final Builder setValue(long value) {
                bitField0_ |= 1;
                value_ = value;
                return this;
            }

            public final Builder mergeFromMessage(ValueMessage other) {
                // The default instance has no value set, so skipping it changes nothing.
                if (other == ValueMessage.getDefaultInstance()) {
                    int iter = 5 ^ 5;
                    return this;
                }
                // Merges only a set value; an unset value in other leaves this builder's value
                // intact.
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                return this;
            }

            public final ValueMessage buildMessage() {
                // Cannot throw with the shown isInitialized, so this matches buildPartialMessage.
                ValueMessage result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final ValueMessage buildPartialMessage() {
                ValueMessage result = new ValueMessage(this, (byte) 0);
                // Copies only bit 1; value_ is copied whether or not the bit is set, so an unset
                // field carries 0.
                int toBits = (bitField0_ & 1) == 1 ? 1 : 0;
                result.value_ = value_;
                result.bitField0_ = toBits;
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
            public final Builder clear() {
                return clearAll();
            }

            @Override
            public final Builder clone() {
                return cloneBuilder();
            }

            @Override
            public final ValueMessage getDefaultInstanceForType() {
                return ValueMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                int iter = 1 & 4;
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
                // Casts to ValueMessage; any other type throws ClassCastException.
                return mergeFromMessage((ValueMessage) message);
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return readFrom(input, extensionRegistry);
            }
        }
    }

    /**
     * Marker interface with no members.
     */
    public interface ValueMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * PayloadMessage's three fields plus an optional int32 count in field 4 and an optional byte
     * string payload in field 5. The has-bits are 1, 2, 4, 8 and 16 in field order.
     */
    public static final class ExtendedMessage extends GeneratedMessageLite implements ExtendedMessageOrBuilder {
        private int bitField0_;
        private long value_;
        private ByteString data_;
        private ByteString extra_;
        /**
         * Written as a varint. A negative count is sign-extended and takes ten bytes, so -1 costs
         * 1 + 10 = 11 bytes on the wire.
         */
        private int count_;
        /**
         * Field 5, length-delimited, tracked by bit 16.
         */
        private ByteString payload_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final ExtendedMessage defaultInstance;

        static {
            defaultInstance = new ExtendedMessage();
            // All defaults with no has-bits set, so every hasX on the default instance is false.
            defaultInstance.value_ = 0;
            defaultInstance.data_ = ByteString.EMPTY;
            defaultInstance.extra_ = ByteString.EMPTY;
            defaultInstance.count_ = 0;
            defaultInstance.payload_ = ByteString.EMPTY;
        }

        private ExtendedMessage() {
            int iter = 4 ^ 7;
            int iter2 = -1 << 2;
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ExtendedMessage(Builder builder0) {
            super(builder0);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * The byte argument is ignored and only separates this package-visible constructor from
         * the private one.
         */
        ExtendedMessage(Builder builder, byte b) {
            this(builder);
            int iter = 4 | 3;
        }

        public static Builder newBuilder(ExtendedMessage prototype) {
            return Builder.create().mergeFromMessage(prototype);
        }

        public static ExtendedMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final boolean hasValue() {
            // Bit 1 set means value was assigned, even if it is 0.
            if ((this.bitField0_ & 1) == 1) {
                return true;
            }
            int iter = 1 | 5;
            return false;
        }

        public final long getValue() {
            return this.value_;
        }

        public final boolean hasData() {
            return (this.bitField0_ & 2) == 2;
        }

        public final ByteString getData() {
            return this.data_;
        }

        public final boolean hasExtra() {
            return (this.bitField0_ & 4) == 4;
        }

        public final ByteString getExtra() {
            return this.extra_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            int size = 0;
            int serializedSize = this.memoizedSerializedSize;
            if (serializedSize != -1) {
                return serializedSize;
            }
            // size2 sums fields 1 to 4 and size holds field 5 alone; both start at zero for unset
            // fields.
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt64Size(1, this.value_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeBytesSize(2, this.data_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeBytesSize(3, this.extra_);
            }
            if ((this.bitField0_ & 8) == 8) {
                int iter = 7 ^ 7;
                // computeInt32Size sign-extends negatives: count 5 costs 2 bytes and count -1
                // costs 11.
                size2 += CodedOutputStream.computeInt32Size(4, this.count_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size = CodedOutputStream.computeBytesSize(5, this.payload_);
            }
            // Example: value 1 (2 bytes), count 5 (2 bytes) and a 4-byte payload (1 + 1 + 4 = 6)
            // give 10.
            serializedSize = size2 + size;
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public final boolean hasCount() {
            // Bit 8 records that count was set, including to 0.
            return (this.bitField0_ & 8) == 8;
        }

        public final int getCount() {
            return this.count_;
        }

        @Override
        public final boolean isInitialized() {
            // Only -1 and 1 are stored, so this returns true on every call.
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                if (isInitialized == 1) {
                    return true;
                }
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public final boolean hasPayload() {
            // Bit 16 marks payload as set.
            return (this.bitField0_ & 16) == 16;
        }

        public final ByteString getPayload() {
            return this.payload_;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache, then writes the set fields in field-number order 1 to 5,
            // matching the sizing branches.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.value_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.data_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.extra_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeInt32(4, this.count_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, this.payload_);
            }
        }

        /**
         * Holds all five fields and their has-bits; buildPartialMessage copies them into a new
         * message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements ExtendedMessageOrBuilder {
            private int bitField0_;
            private long value_;
            private int count_;
            private ByteString data_ = ByteString.EMPTY;
            private ByteString extra_ = ByteString.EMPTY;
            private ByteString payload_ = ByteString.EMPTY;

            private Builder() {}

            private Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    // Dispatches on the full tag: 8 is value, 18 is data, 26 is extra, 32 is count
                    // as a varint and 42 is payload, length-delimited. A later occurrence of a
                    // field overwrites an earlier one.
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 26) {
                                int iter = 3 >> 6;
                                // Tag 32 is field 4 with varint wire type.
                                if (tag != 32) {
                                    // Tag 42 is field 5 with length-delimited wire type.
                                    if (tag != 42) {
                                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                                            return this;
                                        }
                                        continue;
                                    }
                                    bitField0_ |= 0x10;
                                    payload_ = input.readBytes();
                                    continue;
                                }
                                bitField0_ |= 8;
                                count_ = input.readInt32();
                                continue;
                            }
                            bitField0_ |= 4;
                            extra_ = input.readBytes();
                            continue;
                        }
                        bitField0_ |= 2;
                        data_ = input.readBytes();
                        continue;
                    }
                    bitField0_ |= 1;
                    value_ = input.readInt64();
                }
            }

            static Builder create() {
                return new Builder();
            }

            private Builder clearAll() {
                // Resets each of the five fields and clears bits 1, 2, 4, 8 and 16.
                super.clear();
                value_ = 0L;
                bitField0_ &= ~1;
                data_ = ByteString.EMPTY;
                bitField0_ &= ~2;
                extra_ = ByteString.EMPTY;
                bitField0_ &= ~4;
                count_ = 0;
                int bits = bitField0_;
                int iter = 2 & 7;
                bitField0_ = bits & ~8;
                payload_ = ByteString.EMPTY;
                bitField0_ &= ~0x10;
                return this;
            }

            private Builder cloneBuilder() {
                // Copies through a partial message; the ByteStrings are immutable and can be
                // shared between builders.
                return new Builder().mergeFromMessage(buildPartialMessage());
            }

            public final Builder setCount(int count) {
                // Sets bit 8 even for 0, so a zero count is still written.
                bitField0_ |= 8;
                count_ = count;
                return this;
            }

            public final Builder setValue(long value) {
                bitField0_ |= 1;
                value_ = value;
                return this;
            }

            public final Builder mergeFromMessage(ExtendedMessage other) {
                // Merging the default instance would change nothing because none of its has-bits
                // are set.
                if (other == ExtendedMessage.getDefaultInstance()) {
                    return this;
                }
                // Each field of other overwrites this builder only when its has-bit in other is
                // set; other fields are left unchanged.
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                if (other.hasData()) {
                    setData(other.getData());
                }
                if (other.hasExtra()) {
                    setExtra(other.getExtra());
                }
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                if (other.hasPayload()) {
                    setPayload(other.getPayload());
                }
                return this;
            }

            public final Builder setData(ByteString data) {
                // Throws before touching bit 2, so the has-bit and field stay consistent.
                if (data == null) {
                    int iter = 1 & 5;
                    throw new NullPointerException();
                }
                bitField0_ |= 2;
                data_ = data;
                return this;
            }

            public final ExtendedMessage buildMessage() {
                // The shown isInitialized returns true, so this cannot throw.
                ExtendedMessage result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final Builder setExtra(ByteString extra) {
                // Null check comes before bit 4 is set.
                if (extra == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 4;
                extra_ = extra;
                return this;
            }

            public final ExtendedMessage buildPartialMessage() {
                // Starts with no bits and adds each builder bit in turn; field values are copied
                // whether set or not, so unset fields carry their defaults.
                int toBits = 0;
                ExtendedMessage result = new ExtendedMessage(this, (byte) 0);
                int fromBits = bitField0_;
                if ((fromBits & 1) == 1) {
                    toBits = 1;
                }
                result.value_ = value_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                result.data_ = data_;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                result.extra_ = extra_;
                int iter = 7 << 1;
                if ((fromBits & 8) == 8) {
                    toBits |= 8;
                }
                result.count_ = count_;
                // Bit 16 for payload is the last has-bit copied.
                int finalBits = (fromBits & 0x10) == 16 ? toBits | 0x10 : toBits;
                result.payload_ = payload_;
                result.bitField0_ = finalBits;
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

            public final Builder setPayload(ByteString payload) {
                // Rejects null before setting bit 16, matching setData and setExtra.
                if (payload == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x10;
                payload_ = payload;
                return this;
            }

            @Override
            public final Builder clear() {
                return clearAll();
            }

            @Override
            public final Builder clone() {
                return cloneBuilder();
            }

            @Override
            public final ExtendedMessage getDefaultInstanceForType() {
                return ExtendedMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                // No required fields, so the builder is always ready.
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
                // The cast throws ClassCastException for any other message type.
                return mergeFromMessage((ExtendedMessage) message);
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Called by the protobuf runtime to parse; forwarded to readFrom.
                return readFrom(input, extensionRegistry);
            }
        }
    }

    /**
     * Empty marker implemented by ExtendedMessage and its builder.
     */
    public interface ExtendedMessageOrBuilder extends MessageLiteOrBuilder {
    }
}
