/*
 * Holds protobuf-lite message types, each pairing an immutable message that sizes itself and
 * writes itself to a CodedOutputStream with a nested Builder that parses wire input, merges other
 * instances and produces messages through buildPartial. Every type records which optional fields
 * are present in a bitField0_ mask, and getSerializedSize and writeTo count and emit only present
 * fields, in ascending field-number order. The types compose: CompositeMessage embeds three scalar
 * messages, NestedMessage embeds an Int32ListMessage, which holds repeated BytesListMessage
 * entries, which in turn hold two repeated lists of TripleUInt64Message. Builders and messages
 * share repeated lists by reference, and a builder copies a list before its first change, so a
 * built message's list is not altered by later builder calls.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A container only: every message type and its OrBuilder interface is a static nested member, and
 * ImProto itself has no fields or methods.
 */
public final class ImProto {
    /**
     * Declares no accessors of its own, so the getters exist only on the concrete message and
     * builder classes, not through this interface.
     */
    public interface UInt64MessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with one optional uint64 field, number 1, held in value_ and flagged by bit 0x1 of
     * bitField0_. An unset field and an explicit 0 differ only in that bit.
     */
    public static final class UInt64Message extends GeneratedMessageLite
            implements UInt64MessageOrBuilder {
        /**
         * The shared empty instance. Its bitField0_ stays 0, so hasValue is false and writeTo
         * emits nothing. Builders and mergeFrom test against it by identity, so it must remain a
         * single object.
         */
        private static final UInt64Message DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new UInt64Message();
            DEFAULT_INSTANCE.value_ = 0L;
        }

        /**
         * Presence mask of the built message, with only bit 0x1 in use. buildPartial assigns it
         * once from the builder's mask.
         */
        private int bitField0_;
        private long value_;
        /**
         * -1 means "not yet computed". The first call to isInitialized or getSerializedSize
         * replaces it. The cache is valid because a message's fields are assigned only in
         * buildPartial or the static block, before the message is handed out.
         */
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use UInt64Message.newBuilder() to construct.
        private UInt64Message(Builder builder) {
            super(builder);
        }

        private UInt64Message() {
        }

        public static UInt64Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Copies only the fields present in prototype. Passing the default instance returns an
         * empty builder through the identity shortcut in mergeFrom.
         */
        public static Builder newBuilder(UInt64Message prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public final UInt64Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Example: value_ = 300 with bit 0x1 set gives one tag byte plus a two-byte varint, so 3.
         * With the bit clear the size is 0 whatever value_ holds. A value_ that reads as negative,
         * meaning a uint64 above Long.MAX_VALUE, takes the full ten-byte varint, for 11 in total.
         */
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeUInt64Size(1, value_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * No field is required, so every path returns true. The memo is still set to 1 so later
         * calls return from the cached branch. As a result, build() and buildPartial() yield the
         * same message for this type.
         */
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Seeds a new builder from this message. The builder holds its own copies of the primitive
         * fields, so editing it leaves this instance unchanged.
         */
        public final Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Overridden only to pass the base class's Java-serialization replacement object through;
         * no per-type logic is added.
         */
        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Calls getSerializedSize first so the size is cached before any bytes go out; its return
         * value is discarded here. The write condition mirrors the size computation exactly, so
         * the byte count getSerializedSize predicts matches what is written.
         */
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, value_);
            }
        }

        public final boolean hasValue() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns value_ whether or not the field is present; use hasValue to tell an explicit 0
         * from absence.
         */
        public final long getValue() {
            return value_;
        }

        /**
         * Mutable staging area with its own mask and value. Both fields are primitives, so nothing
         * here is shared with the messages it builds.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<UInt64Message, Builder>
                implements UInt64MessageOrBuilder {
            private int bitField0_;
            private long value_;

            // Construct using UInt64Message.newBuilder()
            private Builder() {
            }

            /**
             * Reads tags until the input ends. A protobuf tag packs field number and wire type as
             * (number << 3) | type, so 8 is field 1 as a varint. If field 1 appears twice, the
             * later value overwrites the earlier one.
             */
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which is the normal exit from the
                        // loop.
                        case 0:
                            return this;
                        // Its position above case 8 has no effect, because Java selects a switch
                        // branch by label rather than by order. parseUnknownField skips a field
                        // this type doesn't know. It returns false for a tag that ends a group,
                        // which also ends this parse.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8:
                            bitField0_ |= 0x00000001;
                            value_ = input.readUInt64();
                            break;
                    }
                }
            }

            /**
             * Copies value only when other has it set, so absent fields in other never overwrite
             * this builder. The identity test against the default instance is a shortcut for the
             * empty case.
             */
            public final Builder mergeFrom(UInt64Message other) {
                if (other == UInt64Message.getDefaultInstance()) return this;
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                return this;
            }

            /**
             * Resets value_ to 0 and drops bit 0x1. A following build yields a message equal in
             * content to the default instance, but a different object.
             */
            public final Builder clear() {
                super.clear();
                value_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Takes a snapshot through buildPartial and merges it into a new builder, so the clone
             * carries the same value and presence bit. Later changes to either builder don't
             * affect the other.
             */
            public final Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            public final UInt64Message getDefaultInstanceForType() {
                return UInt64Message.getDefaultInstance();
            }

            public final UInt64Message build() {
                UInt64Message result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Translates the builder mask into the message mask bit by bit; both use 0x1 for
             * value, so a builder mask of 1 yields a message mask of 1. value_ is copied even when
             * absent, and the size and write paths ignore it in that case.
             */
            public final UInt64Message buildPartial() {
                UInt64Message result = new UInt64Message(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.value_ = value_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Accepts any long. A negative argument is written as the same 64-bit pattern read as
             * unsigned, and getValue returns it unchanged.
             */
            public final Builder setValue(long value) {
                bitField0_ |= 0x00000001;
                value_ = value;
                return this;
            }
        }
    }

    public interface UInt64MessageAltOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Same layout as UInt64Message: one optional uint64 in field 1 under bit 0x1. Because it is a
     * separate Java type, CompositeMessage can hold it and UInt64Message in different fields
     * without mixing their builders.
     */
    public static final class UInt64MessageAlt extends GeneratedMessageLite
            implements UInt64MessageAltOrBuilder {
        private static final UInt64MessageAlt DEFAULT_INSTANCE;

        static {
            // Field values here match Java's defaults. The shared object matters as an identity
            // that CompositeMessage's merge code compares against.
            DEFAULT_INSTANCE = new UInt64MessageAlt();
            DEFAULT_INSTANCE.value_ = 0L;
        }

        private int bitField0_;
        private long value_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use UInt64MessageAlt.newBuilder() to construct.
        private UInt64MessageAlt(Builder builder) {
            super(builder);
        }

        private UInt64MessageAlt() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(UInt64MessageAlt prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static UInt64MessageAlt getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final UInt64MessageAlt getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Example: value_ = 1 with the bit set costs a tag byte and a one-byte varint, so 2. An
         * explicitly set 0 also costs 2, because presence comes from the mask, not the value.
         */
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeUInt64Size(1, value_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes nothing when bit 0x1 is clear, so an absent field round-trips as absent rather
         * than as 0.
         */
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, value_);
            }
        }

        public final boolean hasValue() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public final long getValue() {
            return value_;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<UInt64MessageAlt, Builder>
                implements UInt64MessageAltOrBuilder {
            private int bitField0_;
            private long value_;

            // Construct using UInt64MessageAlt.newBuilder()
            private Builder() {
            }

            /**
             * Parsing merges into the current builder state. A field missing from the input keeps
             * whatever was set before the call, and a field present in the input replaces it.
             */
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8:
                            bitField0_ |= 0x00000001;
                            value_ = input.readUInt64();
                            break;
                    }
                }
            }

            /**
             * Merging never clears a field: if other lacks the value, this builder's existing
             * value and bit are kept.
             */
            public final Builder mergeFrom(UInt64MessageAlt other) {
                if (other == UInt64MessageAlt.getDefaultInstance()) return this;
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                return this;
            }

            /**
             * Only bit 0x1 and value_ are reset, and other bits of bitField0_ are left alone. This
             * type uses no other bits, so the builder ends up empty.
             */
            public final Builder clear() {
                super.clear();
                value_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public final Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            public final UInt64MessageAlt getDefaultInstanceForType() {
                return UInt64MessageAlt.getDefaultInstance();
            }

            public final UInt64MessageAlt build() {
                UInt64MessageAlt result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Creates a new message on every call, so two calls on one builder produce distinct
             * objects with equal contents.
             */
            public final UInt64MessageAlt buildPartial() {
                UInt64MessageAlt result = new UInt64MessageAlt(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.value_ = value_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public final boolean isInitialized() {
                return true;
            }

            public final Builder setValue(long value) {
                bitField0_ |= 0x00000001;
                value_ = value;
                return this;
            }
        }
    }

    public interface CompositeMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds three optional embedded messages: field 1 a UInt64Int32Message, field 2 a
     * UInt64MessageAlt and field 3 a UInt64Message, flagged by bits 0x1, 0x2 and 0x4. Absent parts
     * still refer to their types' default instances rather than null, so a getter returns a usable
     * object even when its has-method is false.
     */
    public static final class CompositeMessage extends GeneratedMessageLite
            implements CompositeMessageOrBuilder {
        private static final CompositeMessage DEFAULT_INSTANCE;

        static {
            // The default's parts refer to the other types' defaults. Initialising this class
            // therefore initialises those three classes first.
            DEFAULT_INSTANCE = new CompositeMessage();
            DEFAULT_INSTANCE.firstPart_ = UInt64Int32Message.getDefaultInstance();
            DEFAULT_INSTANCE.secondPart_ = UInt64MessageAlt.getDefaultInstance();
            DEFAULT_INSTANCE.thirdPart_ = UInt64Message.getDefaultInstance();
        }

        private int bitField0_;
        private UInt64Int32Message firstPart_;
        private UInt64MessageAlt secondPart_;
        private UInt64Message thirdPart_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use CompositeMessage.newBuilder() to construct.
        private CompositeMessage(Builder builder) {
            super(builder);
        }

        private CompositeMessage() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(CompositeMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static CompositeMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final CompositeMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public final boolean hasFirstPart() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public final UInt64Int32Message getFirstPart() {
            return firstPart_;
        }

        public final boolean hasSecondPart() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public final UInt64MessageAlt getSecondPart() {
            return secondPart_;
        }

        public final boolean hasThirdPart() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public final UInt64Message getThirdPart() {
            return thirdPart_;
        }

        /**
         * Each present part costs one tag byte, a varint length and the part's own size. Example:
         * a thirdPart_ holding value 5 has size 2, so field 3 adds 1 + 1 + 2 = 4. With the other
         * two parts absent the total is 4.
         */
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeMessageSize(1, firstPart_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeMessageSize(2, secondPart_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeMessageSize(3, thirdPart_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Parts are taken into the builder by reference, not copied. Later parses and merges on
         * the builder replace them with newly built objects rather than changing them, so this
         * message is unaffected.
         */
        public final Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * writeMessage prefixes each part with a length equal to that part's getSerializedSize,
         * then emits its fields. A part is skipped by its presence bit even if it is not the
         * default instance.
         */
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, firstPart_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, secondPart_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeMessage(3, thirdPart_);
            }
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<CompositeMessage, Builder>
                implements CompositeMessageOrBuilder {
            private int bitField0_;
            /**
             * Starting each part at its type's default gives the merge code a non-null value to
             * compare by identity before anything has been set.
             */
            private UInt64Int32Message firstPart_ = UInt64Int32Message.getDefaultInstance();
            private UInt64MessageAlt secondPart_ = UInt64MessageAlt.getDefaultInstance();
            private UInt64Message thirdPart_ = UInt64Message.getDefaultInstance();

            // Construct using CompositeMessage.newBuilder()
            private Builder() {
            }

            /**
             * Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited), which
             * is how embedded messages are encoded.
             */
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        // If field 1 is already present, from an earlier occurrence in the stream
                        // or an earlier set, the new bytes are merged onto a copy of it instead of
                        // replacing it. For example, a first occurrence carrying value 9 and a
                        // second carrying intValue 4 give a part with both.
                        case 10: {
                            UInt64Int32Message.Builder subBuilder = UInt64Int32Message.newBuilder();
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder.mergeFrom(firstPart_);
                            }
                            // readMessage reads the length prefix and limits the nested parse to
                            // that many bytes before returning to this loop.
                            input.readMessage(subBuilder, extensionRegistry);
                            // A new part object is built and assigned, so an earlier part that a
                            // built CompositeMessage may share is never modified.
                            firstPart_ = subBuilder.buildPartial();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 18: {
                            UInt64MessageAlt.Builder subBuilder = UInt64MessageAlt.newBuilder();
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder.mergeFrom(secondPart_);
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            secondPart_ = subBuilder.buildPartial();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 26: {
                            UInt64Message.Builder subBuilder = UInt64Message.newBuilder();
                            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                subBuilder.mergeFrom(thirdPart_);
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            thirdPart_ = subBuilder.buildPartial();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                    }
                }
            }

            /**
             * Each part present in other is either adopted or merged, and parts absent in other
             * leave this builder's parts and bits untouched.
             */
            public final Builder mergeFrom(CompositeMessage other) {
                if (other == CompositeMessage.getDefaultInstance()) return this;
                if (other.hasFirstPart()) {
                    UInt64Int32Message other_firstPart = other.getFirstPart();
                    // With no part yet, or only the shared default, this builder adopts other's
                    // part by reference. Otherwise the two are merged field by field into a new
                    // message in which other's present fields win. For example, an existing value
                    // 1 and an incoming intValue 7 give value 1 and intValue 7.
                    if (!((bitField0_ & 0x00000001) == 0x00000001) || firstPart_ == UInt64Int32Message.getDefaultInstance()) {
                        firstPart_ = other_firstPart;
                    } else {
                        firstPart_ = UInt64Int32Message.newBuilder(firstPart_).mergeFrom(other_firstPart).buildPartial();
                    }
                    bitField0_ |= 0x00000001;
                }
                if (other.hasSecondPart()) {
                    UInt64MessageAlt other_secondPart = other.getSecondPart();
                    if (!((bitField0_ & 0x00000002) == 0x00000002) || secondPart_ == UInt64MessageAlt.getDefaultInstance()) {
                        secondPart_ = other_secondPart;
                    } else {
                        secondPart_ = UInt64MessageAlt.newBuilder(secondPart_).mergeFrom(other_secondPart).buildPartial();
                    }
                    bitField0_ |= 0x00000002;
                }
                if (other.hasThirdPart()) {
                    UInt64Message other_thirdPart = other.getThirdPart();
                    if (!((bitField0_ & 0x00000004) == 0x00000004) || thirdPart_ == UInt64Message.getDefaultInstance()) {
                        thirdPart_ = other_thirdPart;
                    } else {
                        thirdPart_ = UInt64Message.newBuilder(thirdPart_).mergeFrom(other_thirdPart).buildPartial();
                    }
                    bitField0_ |= 0x00000004;
                }
                return this;
            }

            /**
             * Puts each part back to its type's default and clears its bit, which lets a later
             * mergeFrom adopt incoming parts by reference again.
             */
            public final Builder clear() {
                super.clear();
                firstPart_ = UInt64Int32Message.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                secondPart_ = UInt64MessageAlt.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000002);
                thirdPart_ = UInt64Message.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * The snapshot shares its part objects with this builder. This is safe because every
             * later change replaces a part rather than editing it.
             */
            public final Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            public final CompositeMessage getDefaultInstanceForType() {
                return CompositeMessage.getDefaultInstance();
            }

            public final CompositeMessage build() {
                CompositeMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Each part's bit maps to the same position in the message mask, and the part objects
             * are passed by reference. For example, a builder mask of 0x5 yields a message with
             * first and third parts present.
             */
            public final CompositeMessage buildPartial() {
                CompositeMessage result = new CompositeMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.firstPart_ = firstPart_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.secondPart_ = secondPart_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.thirdPart_ = thirdPart_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Calls build() on the given builder, so the stored part is a snapshot that later
             * changes to builderForValue don't reach. Any existing first part is replaced
             * outright, not merged.
             */
            public final Builder setFirstPart(UInt64Int32Message.Builder builderForValue) {
                firstPart_ = builderForValue.build();
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Like setFirstPart, this replaces the second part wholesale; to combine with an
             * existing part, use mergeFrom with a CompositeMessage instead.
             */
            public final Builder setSecondPart(UInt64MessageAlt.Builder builderForValue) {
                secondPart_ = builderForValue.build();
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Sets bit 0x4 even if the built part has no fields set. writeTo then emits field 3
             * with a zero length, taking 2 bytes.
             */
            public final Builder setThirdPart(UInt64Message.Builder builderForValue) {
                thirdPart_ = builderForValue.build();
                bitField0_ |= 0x00000004;
                return this;
            }
        }
    }

    public interface UInt64MessageBetaOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * A third type with the single-uint64 layout; no other type in this file embeds it.
     */
    public static final class UInt64MessageBeta extends GeneratedMessageLite
            implements UInt64MessageBetaOrBuilder {
        private static final UInt64MessageBeta DEFAULT_INSTANCE;

        static {
            // As with the sibling types, only the object identity matters here; the assignment
            // repeats Java's default of 0.
            DEFAULT_INSTANCE = new UInt64MessageBeta();
            DEFAULT_INSTANCE.value_ = 0L;
        }

        private int bitField0_;
        private long value_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use UInt64MessageBeta.newBuilder() to construct.
        private UInt64MessageBeta(Builder builder) {
            super(builder);
        }

        private UInt64MessageBeta() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(UInt64MessageBeta prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static UInt64MessageBeta getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final UInt64MessageBeta getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Example: value_ = Long.MAX_VALUE needs 63 bits, which is nine 7-bit varint groups, so
         * the field costs 1 + 9 = 10 bytes.
         */
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeUInt64Size(1, value_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Delegates to newBuilder(prototype), which copies the value only if its bit is set. A
         * builder made from the default instance starts empty.
         */
        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * The write sequence follows getSerializedSize: one conditional varint field and nothing
         * else.
         */
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, value_);
            }
        }

        public final boolean hasValue() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public final long getValue() {
            return value_;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<UInt64MessageBeta, Builder>
                implements UInt64MessageBetaOrBuilder {
            private int bitField0_;
            private long value_;

            // Construct using UInt64MessageBeta.newBuilder()
            private Builder() {
            }

            /**
             * Input with field 1 under a different wire type, such as tag 10, reaches the default
             * branch and is skipped rather than rejected, so value_ stays as it was.
             */
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8:
                            bitField0_ |= 0x00000001;
                            value_ = input.readUInt64();
                            break;
                    }
                }
            }

            /**
             * Goes through setValue, so presence and value update together.
             */
            public final Builder mergeFrom(UInt64MessageBeta other) {
                if (other == UInt64MessageBeta.getDefaultInstance()) return this;
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                return this;
            }

            public final Builder clear() {
                super.clear();
                value_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Because the snapshot goes through buildPartial, only the presence bit and value
             * reach the clone; a cleared field stays cleared.
             */
            public final Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            public final UInt64MessageBeta getDefaultInstanceForType() {
                return UInt64MessageBeta.getDefaultInstance();
            }

            public final UInt64MessageBeta build() {
                UInt64MessageBeta result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builder and message use the same bit for value, so the mask translation is a direct
             * copy of bit 0x1.
             */
            public final UInt64MessageBeta buildPartial() {
                UInt64MessageBeta result = new UInt64MessageBeta(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.value_ = value_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Returns this builder so calls can be chained before build().
             */
            public final Builder setValue(long value) {
                bitField0_ |= 0x00000001;
                value_ = value;
                return this;
            }
        }
    }

    public interface UInt64Int32MessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds a uint64 in field 1 (value_, bit 0x1) and an int32 in field 2 (intValue_, bit 0x2).
     * CompositeMessage embeds it as its first part.
     */
    public static final class UInt64Int32Message extends GeneratedMessageLite
            implements UInt64Int32MessageOrBuilder {
        private static final UInt64Int32Message DEFAULT_INSTANCE;

        static {
            // The default has both bits clear, so CompositeMessage's first part writes nothing
            // until a value is set.
            DEFAULT_INSTANCE = new UInt64Int32Message();
            DEFAULT_INSTANCE.value_ = 0L;
            DEFAULT_INSTANCE.intValue_ = 0;
        }

        private int bitField0_;
        private long value_;
        private int intValue_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use UInt64Int32Message.newBuilder() to construct.
        private UInt64Int32Message(Builder builder) {
            super(builder);
        }

        private UInt64Int32Message() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(UInt64Int32Message prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static UInt64Int32Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final UInt64Int32Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Example: value 1 and intValue -1 give 2 for field 1 and 11 for field 2, because a
         * negative int32 is sign-extended to a ten-byte varint, for 13 in total. The sums are
         * written as term + size, which adds up the same way.
         */
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size = CodedOutputStream.computeUInt64Size(1, value_) + size;
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size = CodedOutputStream.computeInt32Size(2, intValue_) + size;
            }
            memoizedSerializedSize = size;
            return size;
        }

        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Field 1 is written before field 2, matching the order in which getSerializedSize counts
         * them.
         */
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, value_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, intValue_);
            }
        }

        /**
         * Presence of the uint64 field only; intValue has its own bit and accessor.
         */
        public final boolean hasValue() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public final long getValue() {
            return value_;
        }

        public final boolean hasIntValue() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public final int getIntValue() {
            return intValue_;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<UInt64Int32Message, Builder>
                implements UInt64Int32MessageOrBuilder {
            private int bitField0_;
            private long value_;
            private int intValue_;

            // Construct using UInt64Int32Message.newBuilder()
            private Builder() {
            }

            /**
             * Tag 16 is field 2 as a varint. readInt32 keeps the low 32 bits of the varint, so the
             * ten-byte encoding of -1 reads back as -1.
             */
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8:
                            bitField0_ |= 0x00000001;
                            value_ = input.readUInt64();
                            break;
                        case 16:
                            bitField0_ |= 0x00000002;
                            intValue_ = input.readInt32();
                            break;
                    }
                }
            }

            /**
             * The two fields merge independently. Other's intValue alone updates only intValue_
             * and bit 0x2 here.
             */
            public final Builder mergeFrom(UInt64Int32Message other) {
                if (other == UInt64Int32Message.getDefaultInstance()) return this;
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                if (other.hasIntValue()) {
                    setIntValue(other.getIntValue());
                }
                return this;
            }

            /**
             * Clears both values and both bits, leaving the builder equivalent to a fresh one.
             */
            public final Builder clear() {
                super.clear();
                value_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                intValue_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public final Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            public final UInt64Int32Message getDefaultInstanceForType() {
                return UInt64Int32Message.getDefaultInstance();
            }

            public final UInt64Int32Message build() {
                UInt64Int32Message result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The two bits are carried separately. A builder that set only intValue yields mask
             * 0x2, so hasValue is false and getValue returns the builder's 0.
             */
            public final UInt64Int32Message buildPartial() {
                UInt64Int32Message result = new UInt64Int32Message(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.value_ = value_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.intValue_ = intValue_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Sets only bit 0x2; the uint64 field's presence is unaffected.
             */
            public final Builder setIntValue(int value) {
                bitField0_ |= 0x00000002;
                intValue_ = value;
                return this;
            }

            public final Builder setValue(long value) {
                bitField0_ |= 0x00000001;
                value_ = value;
                return this;
            }
        }
    }

    public interface NestedMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds a uint64 in field 1, an int32 in field 2 and an embedded Int32ListMessage in field 3
     * (body_), flagged by 0x1, 0x2 and 0x4. Its Builder has no setters, so its fields are filled
     * only by parsing or by merging another NestedMessage.
     */
    public static final class NestedMessage extends GeneratedMessageLite
            implements NestedMessageOrBuilder {
        private static final NestedMessage DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new NestedMessage();
            DEFAULT_INSTANCE.value_ = 0L;
            DEFAULT_INSTANCE.intValue_ = 0;
            // body_ points at Int32ListMessage's default rather than null, so getBody on the
            // default instance returns an empty body.
            DEFAULT_INSTANCE.body_ = Int32ListMessage.getDefaultInstance();
        }

        private int bitField0_;
        private long value_;
        private int intValue_;
        private Int32ListMessage body_;
        /**
         * These two fields have no initialisers; both constructors set them to -1.
         */
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        // Use NestedMessage.newBuilder() to construct.
        private NestedMessage(Builder builder) {
            super(builder);
            // Without these assignments the memo fields would start at 0. getSerializedSize would
            // then return a cached size of 0, and isInitialized a cached false, which would make
            // build() throw.
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private NestedMessage() {
            // The private no-argument constructor is used only for DEFAULT_INSTANCE, which needs
            // the same -1 sentinels.
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(NestedMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static NestedMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final NestedMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Example: value 1, no intValue, and a body whose intValue is 3 with no items. Field 1
         * adds 2, and the body has size 2, so field 3 adds 1 + 1 + 2 = 4, for 6 in total.
         */
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeUInt64Size(1, value_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeInt32Size(2, intValue_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeMessageSize(3, body_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * The body's bytes follow its length prefix. A repeated items list inside the body is
         * written one element after another within that length.
         */
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, value_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, intValue_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeMessage(3, body_);
            }
        }

        public final boolean hasValue() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public final long getValue() {
            return value_;
        }

        public final boolean hasIntValue() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public final int getIntValue() {
            return intValue_;
        }

        public final boolean hasBody() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Returns the body even when hasBody is false; in that case it is Int32ListMessage's
         * default instance.
         */
        public final Int32ListMessage getBody() {
            return body_;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<NestedMessage, Builder>
                implements NestedMessageOrBuilder {
            private int bitField0_;
            private long value_;
            private int intValue_;
            /**
             * Starts at the default instance so that the merge code can tell "never set" apart
             * from "holds a real body".
             */
            private Int32ListMessage body_ = Int32ListMessage.getDefaultInstance();

            // Construct using NestedMessage.newBuilder()
            private Builder() {
            }

            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8:
                            bitField0_ |= 0x00000001;
                            value_ = input.readUInt64();
                            break;
                        case 16:
                            bitField0_ |= 0x00000002;
                            intValue_ = input.readInt32();
                            break;
                        // Repeated occurrences of field 3 accumulate. The existing body is merged
                        // first and the new bytes are parsed on top, so two occurrences with one
                        // item each give a body with two items, and a later intValue wins.
                        case 26: {
                            Int32ListMessage.Builder subBuilder = Int32ListMessage.newBuilder();
                            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                subBuilder.mergeFrom(body_);
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            body_ = subBuilder.buildPartial();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                    }
                }
            }

            /**
             * Assigns the scalar fields directly, because this builder has no setters to go
             * through.
             */
            public final Builder mergeFrom(NestedMessage other) {
                if (other == NestedMessage.getDefaultInstance()) return this;
                if (other.hasValue()) {
                    bitField0_ |= 0x00000001;
                    value_ = other.getValue();
                }
                if (other.hasIntValue()) {
                    bitField0_ |= 0x00000002;
                    intValue_ = other.getIntValue();
                }
                if (other.hasBody()) {
                    Int32ListMessage other_body = other.getBody();
                    // Merges field by field only when a non-default body is already present;
                    // otherwise other's body is adopted by reference. This mirrors
                    // CompositeMessage's rule with the condition inverted.
                    if (((bitField0_ & 0x00000004) == 0x00000004)
                            && body_ != Int32ListMessage.getDefaultInstance()) {
                        body_ = Int32ListMessage.newBuilder(body_).mergeFrom(other_body).buildPartial();
                    } else {
                        body_ = other_body;
                    }
                    bitField0_ |= 0x00000004;
                }
                return this;
            }

            /**
             * Drops all three bits and returns body_ to the default instance, so the next body
             * merge adopts by reference.
             */
            public final Builder clear() {
                super.clear();
                value_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                intValue_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                body_ = Int32ListMessage.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public final Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            public final NestedMessage getDefaultInstanceForType() {
                return NestedMessage.getDefaultInstance();
            }

            public final NestedMessage build() {
                NestedMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * All three bits copy straight across, and body_ is passed by reference. Body objects
             * are replaced rather than modified, so sharing is harmless.
             */
            public final NestedMessage buildPartial() {
                NestedMessage result = new NestedMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) == 0x00000001) {
                    to_bitField0_ = (to_bitField0_ | 0x00000001);
                }
                result.value_ = value_;
                if ((from_bitField0_ & 0x00000002) == 0x00000002) {
                    to_bitField0_ |= 0x00000002;
                }
                result.intValue_ = intValue_;
                if ((from_bitField0_ & 0x00000004) == 0x00000004) {
                    to_bitField0_ |= 0x00000004;
                }
                result.body_ = body_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Holds an int32 in field 1 (intValue_, bit 0x1) and a repeated BytesListMessage in field 2
     * (items_). The repeated field has no presence bit in the message, so an empty list means
     * none. The builder uses bit 0x2 only to record whether its list is a private ArrayList it may
     * change.
     */
    public static final class Int32ListMessage extends GeneratedMessageLite
            implements Int32ListMessageOrBuilder {
        private static final Int32ListMessage DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Int32ListMessage();
            DEFAULT_INSTANCE.intValue_ = 0;
            // Collections.emptyList cannot be changed. The builder never adds to it directly:
            // ensureItemsIsMutable copies it into an ArrayList first.
            DEFAULT_INSTANCE.items_ = Collections.emptyList();
        }

        private int bitField0_;
        private int intValue_;
        private List<BytesListMessage> items_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use Int32ListMessage.newBuilder() to construct.
        private Int32ListMessage(Builder builder) {
            super(builder);
        }

        private Int32ListMessage() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(Int32ListMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static Int32ListMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final Int32ListMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each item adds a tag, a length and the item's size. Example: intValue 3 and two empty
         * items give 2 + (1 + 1 + 0) + (1 + 1 + 0) = 6.
         */
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeInt32Size(1, intValue_);
            }
            for (int i = 0; i < items_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, items_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Items are written in list order, each as its own field-2 entry, so the list order
         * survives a round trip.
         */
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, intValue_);
            }
            for (int i = 0; i < items_.size(); i++) {
                output.writeMessage(2, items_.get(i));
            }
        }

        public final boolean hasIntValue() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public final int getIntValue() {
            return intValue_;
        }

        /**
         * Returns the message's own list. Built lists come only from Collections.emptyList, an
         * unmodifiable wrapper made in buildPartial, or another message's list, so changing the
         * result throws UnsupportedOperationException.
         */
        public final List<BytesListMessage> getItemsList() {
            return items_;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<Int32ListMessage, Builder>
                implements Int32ListMessageOrBuilder {
            private int bitField0_;
            private int intValue_;
            /**
             * The empty list is shared and read-only, and bit 0x2 starts clear, so the first
             * append copies it.
             */
            private List<BytesListMessage> items_ = Collections.emptyList();

            // Construct using Int32ListMessage.newBuilder()
            private Builder() {
            }

            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8:
                            bitField0_ |= 0x00000001;
                            intValue_ = input.readInt32();
                            break;
                        // Each field-2 entry becomes one list element. Unlike embedded singular
                        // fields, occurrences are appended, not merged. The item is fully built
                        // before ensureItemsIsMutable runs.
                        case 18: {
                            BytesListMessage.Builder subBuilder = BytesListMessage.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            BytesListMessage item = subBuilder.buildPartial();
                            ensureItemsIsMutable();
                            items_.add(item);
                            break;
                        }
                    }
                }
            }

            /**
             * The int32 field is overwritten when other has it, while items are combined rather
             * than replaced.
             */
            public final Builder mergeFrom(Int32ListMessage other) {
                if (other == Int32ListMessage.getDefaultInstance()) return this;
                if (other.hasIntValue()) {
                    bitField0_ |= 0x00000001;
                    intValue_ = other.getIntValue();
                }
                if (!other.items_.isEmpty()) {
                    // With nothing to keep, the builder shares other's list instead of copying it.
                    // Clearing bit 0x2 marks that list as not owned, so the next append makes a
                    // private copy and leaves other's list untouched.
                    if (items_.isEmpty()) {
                        items_ = other.items_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        // Both lists have entries, so this builder's list is made private if
                        // needed and other's items go after its own. For example, [a] merged with
                        // [b, c] gives [a, b, c].
                        ensureItemsIsMutable();
                        items_.addAll(other.items_);
                    }
                }
                return this;
            }

            /**
             * Clearing bit 0x2 along with the reset makes the next append copy the shared empty
             * list instead of trying to add to it.
             */
            public final Builder clear() {
                super.clear();
                intValue_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                items_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * buildPartial clears the ownership bit as a side effect, so afterwards both this
             * builder and the clone treat the list as shared and copy it before their next append.
             */
            public final Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            public final Int32ListMessage getDefaultInstanceForType() {
                return Int32ListMessage.getDefaultInstance();
            }

            public final Int32ListMessage build() {
                Int32ListMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The message mask carries only bit 0x1; bit 0x2 is builder bookkeeping. A list the
             * builder owns is wrapped as unmodifiable and the bit is dropped, so the next append
             * copies instead of altering the list the message now holds. For example, parse two
             * items, build, then parse a third: the first message still has two.
             */
            public final Int32ListMessage buildPartial() {
                Int32ListMessage result = new Int32ListMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) == 0x00000001) {
                    to_bitField0_ |= 0x00000001;
                }
                result.intValue_ = intValue_;
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    items_ = Collections.unmodifiableList(items_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.items_ = items_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Copies on the first change only. Once bit 0x2 is set, later appends go straight into
             * the same ArrayList until buildPartial or a shared-list merge clears the bit again.
             */
            private void ensureItemsIsMutable() {
                if (((bitField0_ & 0x00000002) != 0x00000002)) {
                    items_ = new ArrayList<BytesListMessage>(items_);
                    bitField0_ |= 0x00000002;
                }
            }
        }
    }

    public interface UInt64Int32Int32MessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds a uint64 in field 1 and int32 values in fields 2 and 3, flagged by bits 0x1, 0x2 and
     * 0x4 and set independently through the builder's three setters.
     */
    public static final class UInt64Int32Int32Message extends GeneratedMessageLite
            implements UInt64Int32Int32MessageOrBuilder {
        private static final UInt64Int32Int32Message DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new UInt64Int32Int32Message();
            DEFAULT_INSTANCE.value_ = 0L;
            DEFAULT_INSTANCE.intValue_ = 0;
            DEFAULT_INSTANCE.otherIntValue_ = 0;
        }

        private int bitField0_;
        private long value_;
        private int intValue_;
        private int otherIntValue_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use UInt64Int32Int32Message.newBuilder() to construct.
        private UInt64Int32Int32Message(Builder builder) {
            super(builder);
        }

        private UInt64Int32Int32Message() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(UInt64Int32Int32Message prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static UInt64Int32Int32Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final UInt64Int32Int32Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Example: value 0, intValue 1 and otherIntValue 300, all set, give 2 + 2 + 3 = 7. The
         * explicit zero still costs two bytes because its bit is set.
         */
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size = size + CodedOutputStream.computeUInt64Size(1, value_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeInt32Size(2, intValue_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeInt32Size(3, otherIntValue_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes fields 1, 2 and 3 in number order, each only when its bit is set.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, value_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, intValue_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, otherIntValue_);
            }
        }

        public final boolean hasValue() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public final long getValue() {
            return value_;
        }

        public final boolean hasIntValue() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public final int getIntValue() {
            return intValue_;
        }

        /**
         * Presence flag for field 3; getOtherIntValue returns 0 when it is clear.
         */
        public final boolean hasOtherIntValue() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public final int getOtherIntValue() {
            return otherIntValue_;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<UInt64Int32Int32Message, Builder>
                implements UInt64Int32Int32MessageOrBuilder {
            private int bitField0_;
            private long value_;
            private int intValue_;
            private int otherIntValue_;

            // Construct using UInt64Int32Int32Message.newBuilder()
            private Builder() {
            }

            /**
             * Tag 24 is field 3 as a varint, read as int32 like field 2. The braces around that
             * case only scope it and change nothing.
             */
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8:
                            bitField0_ |= 0x00000001;
                            value_ = input.readUInt64();
                            break;
                        case 16:
                            bitField0_ |= 0x00000002;
                            intValue_ = input.readInt32();
                            break;
                        case 24: {
                            bitField0_ |= 0x00000004;
                            otherIntValue_ = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Each of the three fields copies through its setter only when other has it, so a
             * partial other updates only the matching fields.
             */
            public final Builder mergeFrom(UInt64Int32Int32Message other) {
                if (other == UInt64Int32Int32Message.getDefaultInstance()) return this;
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                if (other.hasIntValue()) {
                    setIntValue(other.getIntValue());
                }
                if (other.hasOtherIntValue()) {
                    setOtherIntValue(other.getOtherIntValue());
                }
                return this;
            }

            /**
             * Clears each value together with its bit, leaving the builder equal to a fresh one.
             */
            public final Builder clear() {
                super.clear();
                value_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                intValue_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                otherIntValue_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public final Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            public final UInt64Int32Int32Message getDefaultInstanceForType() {
                return UInt64Int32Int32Message.getDefaultInstance();
            }

            public final UInt64Int32Int32Message build() {
                UInt64Int32Int32Message result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Each bit moves to the same position. For example, a builder that set value and
             * otherIntValue has mask 0x5, and the built message reports hasValue and
             * hasOtherIntValue but not hasIntValue.
             */
            public final UInt64Int32Int32Message buildPartial() {
                UInt64Int32Int32Message result = new UInt64Int32Int32Message(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.value_ = value_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.intValue_ = intValue_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.otherIntValue_ = otherIntValue_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public final boolean isInitialized() {
                return true;
            }

            public final Builder setIntValue(int value) {
                bitField0_ |= 0x00000002;
                intValue_ = value;
                return this;
            }

            /**
             * Sets bit 0x4 only; fields 1 and 2 keep their state.
             */
            public final Builder setOtherIntValue(int value) {
                bitField0_ |= 0x00000004;
                otherIntValue_ = value;
                return this;
            }

            public final Builder setValue(long value) {
                bitField0_ |= 0x00000001;
                value_ = value;
                return this;
            }
        }
    }

    public interface BytesListMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds a bytes field 1 (bytesValue_, bit 0x1) and two repeated TripleUInt64Message fields, 2
     * and 3, in separate lists. In the builder, bits 0x2 and 0x4 mark each list as privately owned
     * and mutable, while the message uses only bit 0x1. There is no newBuilder(prototype), so
     * toBuilder merges into a new Builder directly.
     */
    public static final class BytesListMessage extends GeneratedMessageLite
            implements BytesListMessageOrBuilder {
        private static final BytesListMessage DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new BytesListMessage();
            // ByteString.EMPTY keeps getBytesValue non-null on the default instance, which has bit
            // 0x1 clear.
            DEFAULT_INSTANCE.bytesValue_ = ByteString.EMPTY;
            DEFAULT_INSTANCE.firstItems_ = Collections.emptyList();
            DEFAULT_INSTANCE.secondItems_ = Collections.emptyList();
        }

        private int bitField0_;
        private ByteString bytesValue_;
        private List<TripleUInt64Message> firstItems_;
        private List<TripleUInt64Message> secondItems_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use BytesListMessage.newBuilder() to construct.
        private BytesListMessage(Builder builder) {
            super(builder);
        }

        private BytesListMessage() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static BytesListMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final BytesListMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Example: a 3-byte value costs 1 + 1 + 3 = 5. One first-list item with firstValue 1 adds
         * 1 + 1 + 2 = 4, for 9 in total. The local named object holds the running size.
         */
        public final int getSerializedSize() {
            int object = memoizedSerializedSize;
            if (object != -1) return object;

            object = 0;
            if (((bitField0_ & 1) == 1)) {
                object += CodedOutputStream.computeBytesSize(1, bytesValue_);
            }
            for (int i = 0; i < firstItems_.size(); i++) {
                object += CodedOutputStream.computeMessageSize(2, firstItems_.get(i));
            }
            for (int i = 0; i < secondItems_.size(); i++) {
                object += CodedOutputStream.computeMessageSize(3, secondItems_.get(i));
            }
            memoizedSerializedSize = object;
            return object;
        }

        public final boolean isInitialized() {
            // Same memo pattern as the other types, with iter holding the cached flag.
            int iter = memoizedIsInitialized;
            if (iter != -1) return iter == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public final Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        protected final Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Emits the bytes field, then all field-2 items, then all field-3 items. Input that
         * interleaved field 2 and field 3 entries comes back out grouped by field, with order kept
         * within each list.
         */
        public final void writeTo(CodedOutputStream data) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 1) == 1)) {
                data.writeBytes(1, bytesValue_);
            }
            for (int i = 0; i < firstItems_.size(); i++) {
                data.writeMessage(2, firstItems_.get(i));
            }
            for (int i = 0; i < secondItems_.size(); i++) {
                data.writeMessage(3, secondItems_.get(i));
            }
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<BytesListMessage, Builder>
                implements BytesListMessageOrBuilder {
            private int bitField0_;
            /**
             * The builder starts with the empty ByteString and shared empty lists, all flags
             * clear.
             */
            private ByteString bytesValue_ = ByteString.EMPTY;
            private List<TripleUInt64Message> firstItems_ = Collections.emptyList();
            private List<TripleUInt64Message> secondItems_ = Collections.emptyList();

            // Construct using BytesListMessage.newBuilder()
            private Builder() {
            }

            /**
             * Tag 10 is field 1 as length-delimited bytes; a later occurrence replaces an earlier
             * one. Tags 18 and 26 are the two repeated message fields.
             */
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10:
                            bitField0_ |= 1;
                            bytesValue_ = input.readBytes();
                            break;
                        // Field-2 entries go only to firstItems_. ensureFirstItemsIsMutable copies
                        // a shared list before the first add.
                        case 18: {
                            TripleUInt64Message.Builder subBuilder = TripleUInt64Message.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            TripleUInt64Message item = subBuilder.buildPartial();
                            ensureFirstItemsIsMutable();
                            firstItems_.add(item);
                            break;
                        }
                        // Field-3 entries go only to secondItems_, under its own ownership bit
                        // 0x4, so the two lists are copied independently.
                        case 26: {
                            TripleUInt64Message.Builder subBuilder = TripleUInt64Message.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            TripleUInt64Message item = subBuilder.buildPartial();
                            ensureSecondItemsIsMutable();
                            secondItems_.add(item);
                            break;
                        }
                    }
                }
            }

            /**
             * bytesValue is replaced, not concatenated, while both lists are appended using the
             * same share-or-copy rule as Int32ListMessage.
             */
            public final Builder mergeFrom(BytesListMessage other) {
                if (other == BytesListMessage.getDefaultInstance()) return this;
                if (other.hasBytesValue()) {
                    ByteString value = other.getBytesValue();
                    // A present field holding null is rejected with NullPointerException before
                    // this builder's bit or value changes.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 1;
                    bytesValue_ = value;
                }
                if (!other.firstItems_.isEmpty()) {
                    // Adopts other's first list by reference when this builder's list is empty.
                    // Clearing bit 0x2 means a later add copies instead of writing into other's
                    // list.
                    if (firstItems_.isEmpty()) {
                        firstItems_ = other.firstItems_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureFirstItemsIsMutable();
                        firstItems_.addAll(other.firstItems_);
                    }
                }
                if (!other.secondItems_.isEmpty()) {
                    // The same rule for the second list, using bit 0x4 so that ownership of the
                    // two lists is tracked separately.
                    if (secondItems_.isEmpty()) {
                        secondItems_ = other.secondItems_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureSecondItemsIsMutable();
                        secondItems_.addAll(other.secondItems_);
                    }
                }
                return this;
            }

            /**
             * rc becomes the message mask, 1 if the bytes field is present and 0 otherwise; the
             * list bits never reach the message. Owned lists are wrapped as unmodifiable and their
             * bits cleared, so later builder changes copy first. Example: a builder mask of 0x7
             * gives rc = 1 and clears the builder's 0x2 and 0x4.
             */
            public final BytesListMessage buildPartial() {
                BytesListMessage data = new BytesListMessage(this);
                int i = bitField0_;
                int rc = (i & 1) == 1 ? 1 : 0;
                data.bytesValue_ = bytesValue_;
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    firstItems_ = Collections.unmodifiableList(firstItems_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                data.firstItems_ = firstItems_;
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    secondItems_ = Collections.unmodifiableList(secondItems_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                data.secondItems_ = secondItems_;
                data.bitField0_ = rc;
                return data;
            }

            /**
             * Checks the built message's isInitialized, which returns true on every path here, so
             * this returns what buildPartial produced.
             */
            public final BytesListMessage build() {
                BytesListMessage data = buildPartial();
                if (data.isInitialized()) return data;

                throw newUninitializedMessageException(data);
            }

            public final BytesListMessage getDefaultInstanceForType() {
                return BytesListMessage.getDefaultInstance();
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Copies firstItems_ into a new ArrayList only when bit 2 is clear, then sets the bit
             * so further adds reuse it.
             */
            private void ensureFirstItemsIsMutable() {
                if ((((bitField0_ & 2) == 2))) return;

                firstItems_ = new ArrayList<TripleUInt64Message>(firstItems_);
                bitField0_ = (bitField0_ | 2);
            }

            /**
             * The counterpart for secondItems_, guarded by bit 4.
             */
            private void ensureSecondItemsIsMutable() {
                if ((((bitField0_ & 4) == 4))) return;

                secondItems_ = new ArrayList<TripleUInt64Message>(secondItems_);
                bitField0_ = (bitField0_ | 4);
            }

            /**
             * Resets the bytes to the empty ByteString and both lists to shared empty lists. All
             * three bits are cleared, so the next add to either list copies first.
             */
            public final Builder clear() {
                super.clear();
                bytesValue_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                firstItems_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                secondItems_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * buildPartial clears both ownership bits on this builder, so after cloning, both
             * builders treat the lists as shared and copy before their next append.
             */
            public final Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }
        }

        public final boolean hasBytesValue() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns the stored ByteString, which is ByteString.EMPTY when the field was never set.
         */
        public final ByteString getBytesValue() {
            return bytesValue_;
        }

        /**
         * Returns the message's list, which comes from emptyList, an unmodifiable wrapper made in
         * buildPartial, or another message's list.
         */
        public final List<TripleUInt64Message> getFirstItemsList() {
            return firstItems_;
        }

        public final List<TripleUInt64Message> getSecondItemsList() {
            return secondItems_;
        }
    }

    /**
     * Declared after Int32ListMessage, which implements it; Java allows forward references between
     * member types, so the placement has no effect.
     */
    public interface Int32ListMessageOrBuilder extends MessageLiteOrBuilder {
    }

    public interface TripleUInt64MessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds three optional uint64 fields, numbers 1 to 3, flagged by 0x1, 0x2 and 0x4; it is the
     * element type of both lists in BytesListMessage. Its Builder has no setters and there is no
     * newBuilder(prototype), so instances come from parsing or merging.
     */
    public static final class TripleUInt64Message extends GeneratedMessageLite
            implements TripleUInt64MessageOrBuilder {
        private static final TripleUInt64Message DEFAULT_INSTANCE;

        static {
            // All three bits stay clear, so the default writes zero bytes and has size 0.
            DEFAULT_INSTANCE = new TripleUInt64Message();
            DEFAULT_INSTANCE.firstValue_ = 0L;
            DEFAULT_INSTANCE.secondValue_ = 0L;
            DEFAULT_INSTANCE.thirdValue_ = 0L;
        }

        private int bitField0_;
        private long firstValue_;
        private long secondValue_;
        private long thirdValue_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use TripleUInt64Message.newBuilder() to construct.
        private TripleUInt64Message(Builder builder) {
            super(builder);
        }

        private TripleUInt64Message() {
        }

        public static TripleUInt64Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<TripleUInt64Message, Builder>
                implements TripleUInt64MessageOrBuilder {
            private int bitField0_;
            private long firstValue_;
            private long secondValue_;
            private long thirdValue_;

            // Construct using TripleUInt64Message.newBuilder()
            private Builder() {
            }

            /**
             * Tags 8, 16 and 24 are fields 1, 2 and 3 as varints. For each field a later
             * occurrence replaces the earlier value.
             */
            public final Builder mergeFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            firstValue_ = input.readUInt64();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            secondValue_ = input.readUInt64();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            thirdValue_ = input.readUInt64();
                            break;
                        }
                    }
                }
            }

            /**
             * Each field present in other overwrites this builder's value and sets its bit; absent
             * fields are left as they were.
             */
            public final Builder mergeFrom(TripleUInt64Message other) {
                if (other == TripleUInt64Message.getDefaultInstance())
                    return this;
                if (other.hasFirstValue()) {
                    bitField0_ |= 0x00000001;
                    firstValue_ = other.getFirstValue();
                }
                if (other.hasSecondValue()) {
                    bitField0_ |= 0x00000002;
                    secondValue_ = other.getSecondValue();
                }
                if (other.hasThirdValue()) {
                    bitField0_ |= 0x00000004;
                    thirdValue_ = other.getThirdValue();
                }
                return this;
            }

            /**
             * Clears all three values and bits so the builder matches a fresh one.
             */
            public final Builder clear() {
                super.clear();
                firstValue_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                secondValue_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                thirdValue_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public final Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            public final TripleUInt64Message build() {
                TripleUInt64Message result = buildPartial();
                if (result.isInitialized()) return result;

                throw newUninitializedMessageException(result);
            }

            /**
             * Bits carry over one for one. A builder that parsed only tag 24 yields mask 0x4, so
             * only hasThirdValue is true.
             */
            public final TripleUInt64Message buildPartial() {
                TripleUInt64Message result = new TripleUInt64Message(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.firstValue_ = firstValue_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.secondValue_ = secondValue_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.thirdValue_ = thirdValue_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public final TripleUInt64Message getDefaultInstanceForType() {
                return TripleUInt64Message.getDefaultInstance();
            }

            public final boolean isInitialized() {
                return true;
            }
        }

        public final TripleUInt64Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Example: firstValue 1 and thirdValue 128 are set; 1 takes one varint byte and 128 takes
         * two, so the size is (1 + 1) + (1 + 2) = 5.
         */
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size +=
                        CodedOutputStream.computeUInt64Size(1, firstValue_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size +=
                        CodedOutputStream.computeUInt64Size(2, secondValue_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size +=
                        CodedOutputStream.computeUInt64Size(3, thirdValue_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Uses newBuilder().mergeFrom because this type has no newBuilder(prototype). Merging from
         * the default instance returns an empty builder.
         */
        public final Builder toBuilder() {
            return newBuilder().mergeFrom(this);
        }

        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes fields 1, 2 and 3 in number order, the same order parsing accepts them in, though
         * parsing also accepts any order.
         */
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, firstValue_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeUInt64(2, secondValue_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeUInt64(3, thirdValue_);
            }
        }

        public final boolean hasFirstValue() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns firstValue_ even when absent, where it is 0; hasFirstValue tells the two cases
         * apart.
         */
        public final long getFirstValue() {
            return firstValue_;
        }

        public final boolean hasSecondValue() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public final long getSecondValue() {
            return secondValue_;
        }

        public final boolean hasThirdValue() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public final long getThirdValue() {
            return thirdValue_;
        }
    }
}
