package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class MessageProto3 {

    public interface HeaderOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional int32 field 1 and an int64 field 2. Bit 1 and bit 2 of bits record
     * which of them were set.
     */
    public static final class IntLongMessage extends GeneratedMessageLite implements HeaderOrBuilder {
        private IntLongMessage(IntLongBuilder intLongBuilder) {
            super(intLongBuilder);
        }

        /**
         * The byte argument only selects this overload and is otherwise ignored.
         */
        IntLongMessage(IntLongBuilder intLongBuilder, byte dummy) {
            this(intLongBuilder);
        }

        private int bits;
        private int intValue;
        private long longValue;
        private static final IntLongMessage defaultInstance = new IntLongMessage();
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        /**
         * Mutable builder whose bits use the same layout as the message's. Building copies the
         * bits and values into a new message.
         */
        public static final class IntLongBuilder extends
        GeneratedMessageLite.Builder implements HeaderOrBuilder {
            private int bits;
            private int intValue;
            private long longValue;

            /**
             * Copies through a partial message, so the clone and this builder share no state
             * afterwards. The partial build is a new object, never the default instance, so every
             * set field is carried over.
             */
            private IntLongBuilder cloneBuilder() {
                IntLongBuilder intLongBuilder = new IntLongBuilder().mergeFromMessage(buildPartialMessage());
                return intLongBuilder;
            }

            public final IntLongBuilder mergeFromMessage(IntLongMessage intLongMessage) {
                int bitsTemp;
                // The default instance has no bits set, so merging it would change nothing and it
                // is skipped by identity. Only fields present in the source overwrite this
                // builder; absent ones keep their current values. A null argument fails at the
                // first has-call.
                if (intLongMessage == IntLongMessage.getDefaultInstance())
                    return this;
                if (intLongMessage.hasIntValue()) {
                    int intValueTemp = intLongMessage.getIntValue();
                    bitsTemp = bits | 1;
                    bits = bitsTemp;
                    intValue = intValueTemp;
                }
                if (intLongMessage.hasLongValue()) {
                    long longValueTemp = intLongMessage.getLongValue();
                    bits |= 2;
                    longValue = longValueTemp;
                }
                return this;
            }

            static IntLongBuilder createBuilder() {
                return new IntLongBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            private IntLongBuilder() {
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return IntLongMessage.getDefaultInstance();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return IntLongMessage.getDefaultInstance();
            }

            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            /**
             * Message isInitialized is always true in this class because there are no required
             * fields, so the throw is not reached by the code here.
             */
            public final IntLongMessage buildMessage() {
                IntLongMessage intLongMessage = buildPartialMessage();
                if (!intLongMessage.isInitialized()) {
                    throw newUninitializedMessageException(intLongMessage);
                }
                return intLongMessage;
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            /**
             * Values are copied whether or not their bit is set; presence is carried only by bits.
             * The new message's size cache is still -1 here, so all fields must be assigned before
             * anything calls getSerializedSize on it.
             */
            public final IntLongMessage buildPartialMessage() {
                IntLongMessage intLongMessage = new IntLongMessage(this, (byte) 0);
                int fromBits = bits;
                int unused = 1 & 1;
                int bitsTemp = 0;
                if ((fromBits & 1) == 1)
                    bitsTemp = bitsTemp | 1;
                intLongMessage.intValue = intValue;
                if ((fromBits & 2) == 2)
                    bitsTemp |= 2;
                intLongMessage.longValue = longValue;
                intLongMessage.bits = bitsTemp;
                return intLongMessage;
            }

            /**
             * Each value goes back to 0 and loses its bit, so has-methods report false and getters
             * return 0.
             */
            private IntLongBuilder clearFields() {
                super.clear_2();
                int unused = 3 >> 1;
                intValue = 0;
                bits = (bits & ~1);
                longValue = 0L;
                bits = (bits & ~2);
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
                // Casts without checking, so a message of another type throws ClassCastException.
                return mergeFromMessage((IntLongMessage) generatedMessageLite);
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

            /**
             * Reads until end of input or until parseUnknownField signals a stop. If an
             * IOException is thrown partway, the builder keeps the fields read before it.
             */
            private IntLongBuilder mergeFromStream(CodedInputStream cis,
                                                   ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                while (true) {
                    int tagTemp = cis.readTag();
                    switch (tagTemp) {
                        // readTag gives 0 at end of input. A field that appears twice is
                        // overwritten, so the last value read wins.
                        case 0:
                            // end of input
                            return this;
                        // Tag 8 is field 1 with varint wire type: (1 << 3) | 0 = 8. Tag 16 is
                        // field 2: (2 << 3) | 0 = 16. Field 1 sent with another wire type, such as
                        // tag 10, matches neither case and goes to the default branch.
                        case 8:
                            bits = bits | 1;
                            intValue = cis.readInt32();
                            break;
                        case 16:
                            bits = bits | 2;
                            longValue = cis.readInt64();
                            break;
                        // Tags not matched above go to parseUnknownField. A false result ends the
                        // merge early and keeps the fields already read.
                        default:
                            if (!parseUnknownField(cis, extensionRegistryLite, tagTemp))
                                return this;
                            break;
                    }
                }
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream cis,
                                                                 ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                return mergeFromStream(cis, extensionRegistryLite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream cis,
                                                       ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                return mergeFromStream(cis, extensionRegistryLite);
            }

        }

        /**
         * Bit 1 marks field 1 as present. getIntValue returns 0 when the field is absent, and only
         * this check tells that apart from an explicit 0.
         */
        public final boolean hasIntValue() {
            boolean flag = true;
            if ((bits & 1) != 1)
                flag = false;
            return flag;
        }

        public final int getIntValue() {
            return intValue;
        }

        /**
         * Bit 2 marks field 2 as present. Without it, getLongValue's 0 is ambiguous.
         */
        public final boolean hasLongValue() {
            boolean flag = true;
            if ((bits & 2) != 2)
                flag = false;
            return flag;
        }

        public final long getLongValue() {
            return longValue;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            // -1 means the size has not been computed yet. Fields are not changed after build, so
            // the cached value stays valid.
            int memoisizedSerializeTemp = memoizedSerializedSize;
            if (memoisizedSerializeTemp != -1)
                return memoisizedSerializeTemp;
            memoisizedSerializeTemp = 0;
            // Only fields whose bit is set are counted. For example, intValue 150 costs 1 tag byte
            // plus 2 varint bytes, giving 3. A negative int32 is sign-extended to a 10-byte
            // varint, so -1 costs 11.
            if ((bits & 1) == 1)
                memoisizedSerializeTemp += CodedOutputStream.computeInt32Size(1, intValue);
            int unused = 3 << 6;
            if ((bits & 2) == 2)
                memoisizedSerializeTemp += CodedOutputStream.computeInt64Size(2, longValue);
            memoizedSerializedSize = memoisizedSerializeTemp;
            return memoisizedSerializeTemp;
        }

        /**
         * Java serialization goes through the superclass replacement object rather than these
         * fields.
         */
        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream cos) throws IOException {
            // Fills the size cache before writing. Fields are written in ascending field number,
            // and only those that getSerializedSize counted.
            getSerializedSize();
            if ((bits & 1) == 1)
                cos.writeInt32(1, intValue);
            if ((bits & 2) == 2)
                cos.writeInt64(2, longValue);
        }

        @Override
        public final boolean isInitialized() {
            // Memo states: -1 means unknown and 1 means true. Nothing here stores 0, so the result
            // is always true.
            int memoisizedInitialized = memoizedIsInitialized;
            if (memoisizedInitialized != -1)
                return memoisizedInitialized == 1 ? true : false;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Returns a builder pre-filled from the given message. The default instance gives an empty
         * builder.
         */
        public static IntLongBuilder newBuilder(IntLongMessage intLongMessage) {
            IntLongBuilder intLongBuilder = IntLongBuilder.createBuilder().mergeFromMessage(intLongMessage);
            return intLongBuilder;
        }

        public static IntLongMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static IntLongBuilder newBuilder() {
            return IntLongBuilder.createBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            // The returned builder is independent; changing it does not alter this message.
            IntLongBuilder intLongBuilder = IntLongBuilder.createBuilder().mergeFromMessage(this);
            return intLongBuilder;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return IntLongBuilder.createBuilder();
        }

        static {
            // The default instance is built without a builder, so its bits stay 0. Its has-methods
            // report false and its getters return 0.
            defaultInstance.intValue = 0;
            defaultInstance.longValue = 0L;
        }

        private IntLongMessage() {
        }

    }

    public interface LongValueMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with two optional int64 fields, numbered 1 and 2. Bits 1 and 2 record presence.
     */
    public static final class LongValueMessage extends GeneratedMessageLite implements LongValueMessageOrBuilder {
        /**
         * The memo fields of this class have no initializer, so they would start at 0. Without
         * resetting them to -1 here, isInitialized would report false, build would throw, and
         * getSerializedSize would return a cached 0 for every built message.
         */
        private LongValueMessage(LongValueBuilder longValueBuilder) {
            super(longValueBuilder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        /**
         * The byte argument only selects this overload and is ignored.
         */
        LongValueMessage(LongValueBuilder longValueBuilder, byte dummy) {
            this(longValueBuilder);
        }

        private int bits;
        private long firstValue;
        private long secondValue;
        private static final LongValueMessage defaultInstance = new LongValueMessage();
        /**
         * These have no initializer, so every constructor must set both to -1 before the message
         * is used.
         */
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        public static final class LongValueBuilder extends
        GeneratedMessageLite.Builder implements LongValueMessageOrBuilder {
            private int bits;
            private long firstValue;
            private long secondValue;

            private LongValueBuilder cloneBuilder() {
                LongValueBuilder longValueBuilder = new LongValueBuilder().mergeFromMessage(buildPartialMessage());
                return longValueBuilder;
            }

            /**
             * The default instance is skipped by identity because it carries no set fields.
             * Present fields overwrite and absent ones are left as they are.
             */
            public final LongValueBuilder mergeFromMessage(LongValueMessage longValueMessage) {
                if (longValueMessage == LongValueMessage.getDefaultInstance())
                    return this;
                if (longValueMessage.hasFirstValue())
                    setFirstValue(longValueMessage.getFirstValue());
                if (longValueMessage.hasSecondValue()) {
                    long secondValueTemp = longValueMessage.getSecondValue();
                    bits |= 2;
                    secondValue = secondValueTemp;
                }
                return this;
            }

            static LongValueBuilder createBuilder() {
                return new LongValueBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            private LongValueBuilder() {
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return LongValueMessage.getDefaultInstance();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return LongValueMessage.getDefaultInstance();
            }

            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            public final LongValueMessage buildMessage() {
                LongValueMessage longValueMessage = buildPartialMessage();
                if (!longValueMessage.isInitialized()) {
                    throw newUninitializedMessageException(longValueMessage);
                }
                return longValueMessage;
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            /**
             * Values are copied unconditionally and presence comes only from bits. Fields must be
             * filled before the message's size is first computed and cached.
             */
            public final LongValueMessage buildPartialMessage() {
                LongValueMessage longValueMessage = new LongValueMessage(this, (byte) 0);
                int fromBits = bits;
                int bitsTemp = 0;
                if ((fromBits & 1) == 1)
                    bitsTemp = bitsTemp | 1;
                longValueMessage.firstValue = firstValue;
                if ((fromBits & 2) == 2)
                    bitsTemp |= 2;
                longValueMessage.secondValue = secondValue;
                longValueMessage.bits = bitsTemp;
                return longValueMessage;
            }

            private LongValueBuilder clearFields() {
                super.clear_2();
                firstValue = 0L;
                bits = (bits & ~1);
                secondValue = 0L;
                bits = (bits & ~2);
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
                return mergeFromMessage((LongValueMessage) generatedMessageLite);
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

            private LongValueBuilder mergeFromStream(CodedInputStream cis,
                                                     ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                while (true) {
                    int tagTemp = cis.readTag();
                    switch (tagTemp) {
                        case 0:
                            // end of input
                            return this;
                        // Tag 8 is field 1 and tag 16 is field 2, both varint. A repeated field
                        // keeps the last value read.
                        case 8:
                            bits = bits | 1;
                            firstValue = cis.readInt64();
                            break;
                        case 16:
                            bits = bits | 2;
                            secondValue = cis.readInt64();
                            break;
                        default:
                            if (!parseUnknownField(cis, extensionRegistryLite, tagTemp))
                                return this;
                            break;
                    }
                }
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream cis,
                                                                 ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                return mergeFromStream(cis, extensionRegistryLite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream cis,
                                                       ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                return mergeFromStream(cis, extensionRegistryLite);
            }

            /**
             * Marks field 1 present even when the value is 0, so an explicit 0 is still written
             * out.
             */
            public final LongValueBuilder setFirstValue(long firstValue) {
                bits = bits | 1;
                this.firstValue = firstValue;
                return this;
            }

        }

        public final boolean hasFirstValue() {
            boolean flag = true;
            int unused = 7 << 1;
            if ((bits & 1) != 1)
                flag = false;
            return flag;
        }

        public final long getFirstValue() {
            return firstValue;
        }

        public final boolean hasSecondValue() {
            boolean flag;
            if ((bits & 2) == 2)
                flag = true;
            else
                flag = false;
            return flag;
        }

        public final long getSecondValue() {
            return secondValue;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            // -1 means not yet computed. The result is cached because the message is not changed
            // after build.
            int memoSizedSerializeTemp = memoizedSerializedSize;
            if (memoSizedSerializeTemp == -1) {
                memoSizedSerializeTemp = 0;
                if ((bits & 1) == 1)
                    memoSizedSerializeTemp += CodedOutputStream.computeInt64Size(1, firstValue);
                if ((bits & 2) == 2) {
                    int unused = 2 << 6;
                    memoSizedSerializeTemp += CodedOutputStream.computeInt64Size(2, secondValue);
                }
                memoizedSerializedSize = memoSizedSerializeTemp;
            }
            return memoSizedSerializeTemp;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream cos) throws IOException {
            // Fills the size cache first. It then writes exactly the fields counted there, field 1
            // before field 2.
            getSerializedSize();
            if ((bits & 1) == 1)
                cos.writeInt64(1, firstValue);
            if ((bits & 2) == 2)
                cos.writeInt64(2, secondValue);
        }

        @Override
        public final boolean isInitialized() {
            int memoizedIsInitializedTemp = memoizedIsInitialized;
            if (memoizedIsInitializedTemp != -1)
                return memoizedIsInitializedTemp == 1 ? true : false;
            memoizedIsInitialized = 1;
            return true;
        }

        public static LongValueBuilder newBuilder(LongValueMessage longValueMessage) {
            LongValueBuilder longValueBuilder = LongValueBuilder.createBuilder().mergeFromMessage(longValueMessage);
            return longValueBuilder;
        }

        public static LongValueMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static LongValueBuilder newBuilder() {
            return LongValueBuilder.createBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            LongValueBuilder longValueBuilder = LongValueBuilder.createBuilder().mergeFromMessage(this);
            return longValueBuilder;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return LongValueBuilder.createBuilder();
        }

        static {
            // The default instance has no bits set, so both fields read as absent with value 0.
            defaultInstance.firstValue = 0L;
            defaultInstance.secondValue = 0L;
        }

        /**
         * The default instance needs the same reset to -1. Otherwise its memo fields stay 0, and
         * it would report a size of 0 and isInitialized false.
         */
        private LongValueMessage() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

    }

    public interface LongLongMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with two optional int64 fields, numbered 1 and 2. Bits 1 and 2 record presence.
     */
    public static final class LongLongMessage extends GeneratedMessageLite implements LongLongMessageOrBuilder {
        /**
         * The memo fields have no initializer and would start at 0. Resetting them to -1 lets
         * isInitialized and getSerializedSize compute their results instead of returning a stale
         * 0.
         */
        private LongLongMessage(LongLongBuilder longLongBuilder) {
            super(longLongBuilder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        /**
         * The byte argument only selects this overload and is ignored.
         */
        LongLongMessage(LongLongBuilder longLongBuilder, byte dummy) {
            this(longLongBuilder);
            int unused = 0 >> 2;
        }

        private int bits;
        private long firstValue;
        private long secondValue;
        private static final LongLongMessage defaultInstance = new LongLongMessage();
        /**
         * These have no initializer, so every constructor must set both to -1 before the message
         * is used.
         */
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        public static final class LongLongBuilder extends
        GeneratedMessageLite.Builder implements LongLongMessageOrBuilder {
            private int bits;
            private long firstValue;
            private long secondValue;

            private LongLongBuilder cloneBuilder() {
                LongLongBuilder longLongBuilder = new LongLongBuilder().mergeFromMessage(buildPartialMessage());
                return longLongBuilder;
            }

            private LongLongBuilder() {
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return LongLongMessage.getDefaultInstance();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return LongLongMessage.getDefaultInstance();
            }

            static LongLongBuilder createBuilder() {
                LongLongBuilder longLongBuilder = new LongLongBuilder();
                int unused = 6 << 0;
                return longLongBuilder;
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            public final LongLongMessage buildMessage() {
                LongLongMessage longLongMessage = buildPartialMessage();
                if (!longLongMessage.isInitialized()) {
                    throw newUninitializedMessageException(longLongMessage);
                }
                return longLongMessage;
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            public final LongLongMessage buildPartialMessage() {
                LongLongMessage longLongMessage = new LongLongMessage(this, (byte) 0);
                int fromBits = bits;
                int unused = 1 << 4;
                int bitsTemp = 0;
                if ((fromBits & 1) == 1)
                    bitsTemp = bitsTemp | 1;
                longLongMessage.firstValue = firstValue;
                if ((fromBits & 2) == 2)
                    bitsTemp |= 2;
                longLongMessage.secondValue = secondValue;
                longLongMessage.bits = bitsTemp;
                return longLongMessage;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
                return mergeFromMessage((LongLongMessage) generatedMessageLite);
            }

            /**
             * The default instance is skipped by identity. Only fields marked present in the
             * source replace this builder's values.
             */
            public final LongLongBuilder mergeFromMessage(LongLongMessage longLongMessage) {
                int bitsTemp;
                if (longLongMessage == LongLongMessage.getDefaultInstance())
                    return this;
                if (longLongMessage.hasFirstValue())
                    setFirstValue(longLongMessage.getFirstValue());
                if (longLongMessage.hasSecondValue()) {
                    long secondValueTemp = longLongMessage.getSecondValue();
                    bitsTemp = bits | 2;
                    bits = bitsTemp;
                    secondValue = secondValueTemp;
                }
                return this;
            }

            private LongLongBuilder clearFields() {
                super.clear_2();
                firstValue = 0L;
                bits = (bits & ~1);
                secondValue = 0L;
                bits = (bits & ~2);
                return this;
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

            private LongLongBuilder mergeFromStream(CodedInputStream cis,
                                                    ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                while (true) {
                    int tagTemp = cis.readTag();
                    switch (tagTemp) {
                        case 0:
                            // end of input
                            return this;
                        // Tag 8 is field 1 and tag 16 is field 2, both varint. A repeated field
                        // keeps the last value read.
                        case 8:
                            bits = bits | 1;
                            firstValue = cis.readInt64();
                            break;
                        case 16:
                            bits = bits | 2;
                            secondValue = cis.readInt64();
                            break;
                        default:
                            if (!parseUnknownField(cis, extensionRegistryLite, tagTemp))
                                return this;
                            break;
                    }
                }
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream cis,
                                                                 ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                return mergeFromStream(cis, extensionRegistryLite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream cis,
                                                       ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                return mergeFromStream(cis, extensionRegistryLite);
            }

            /**
             * Sets bit 1 even for 0, so the value is serialized.
             */
            public final LongLongBuilder setFirstValue(long firstValue1) {
                bits = bits | 1;
                firstValue = firstValue1;
                return this;
            }

        }

        public final boolean hasFirstValue() {
            boolean flag = true;
            if ((bits & 1) != 1)
                flag = false;
            return flag;
        }

        public final long getFirstValue() {
            return firstValue;
        }

        public final boolean hasSecondValue() {
            boolean flag;
            int unused = 1 | 2;
            if ((bits & 2) == 2)
                flag = true;
            else
                flag = false;
            return flag;
        }

        public final long getSecondValue() {
            return secondValue;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            int memoSizedSerializeTemp = memoizedSerializedSize;
            if (memoSizedSerializeTemp == -1) {
                int unused = 1 >> 4;
                memoSizedSerializeTemp = 0;
                if ((bits & 1) == 1)
                    memoSizedSerializeTemp += CodedOutputStream.computeInt64Size(1, firstValue);
                if ((bits & 2) == 2)
                    memoSizedSerializeTemp += CodedOutputStream.computeInt64Size(2, secondValue);
                memoizedSerializedSize = memoSizedSerializeTemp;
            }
            return memoSizedSerializeTemp;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream cos) throws IOException {
            getSerializedSize();
            int serializeTemp;
            if ((bits & 1) == 1) {
                serializeTemp = 4 ^ 6;
                cos.writeInt64(1, firstValue);
            }
            if ((bits & 2) == 2)
                cos.writeInt64(2, secondValue);
        }

        @Override
        public final boolean isInitialized() {
            int memoizedIsInitializedTemp = memoizedIsInitialized;
            if (memoizedIsInitializedTemp != -1)
                return memoizedIsInitializedTemp == 1 ? true : false;
            memoizedIsInitialized = 1;
            return true;
        }

        public static LongLongBuilder newBuilder(LongLongMessage longLongMessage) {
            LongLongBuilder longLongBuilder = LongLongBuilder.createBuilder().mergeFromMessage(longLongMessage);
            return longLongBuilder;
        }

        public static LongLongMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static LongLongBuilder newBuilder() {
            return LongLongBuilder.createBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            LongLongBuilder longLongBuilder = LongLongBuilder.createBuilder().mergeFromMessage(this);
            return longLongBuilder;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return LongLongBuilder.createBuilder();
        }

        static {
            // The default instance has no bits set, so both fields read as absent with value 0.
            defaultInstance.firstValue = 0L;
            defaultInstance.secondValue = 0L;
        }

        /**
         * The default instance needs the same -1 reset, or its cached size and initialized state
         * would read as 0.
         */
        private LongLongMessage() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

    }

    public interface AckOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with two optional int64 fields, numbered 1 and 2. Bits 1 and 2 record presence.
     */
    public static final class LongPairMessage extends GeneratedMessageLite implements AckOrBuilder {
        private int bits;
        private long firstValue;
        private long secondValue;
        private static final LongPairMessage defaultInstance = new LongPairMessage();
        /**
         * Initialized here, so the constructors do not need to reset these to -1.
         */
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        public static final class LongPairBuilder extends
        GeneratedMessageLite.Builder implements AckOrBuilder {
            private int bits;
            private long firstValue;
            private long secondValue;

            private LongPairBuilder cloneBuilder() {
                LongPairBuilder longPairBuilder = new LongPairBuilder().mergeFromMessage(buildPartialMessage());
                return longPairBuilder;
            }

            /**
             * The default instance is skipped by identity. Only present fields replace this
             * builder's values.
             */
            public final LongPairBuilder mergeFromMessage(LongPairMessage longPairMessage) {
                int bitsTemp;
                if (longPairMessage == LongPairMessage.getDefaultInstance())
                    return this;
                if (longPairMessage.hasFirstValue())
                    setFirstValue(longPairMessage.getFirstValue());
                if (longPairMessage.hasSecondValue()) {
                    long secondValueTemp = longPairMessage.getSecondValue();
                    bitsTemp = bits | 2;
                    bits = bitsTemp;
                    secondValue = secondValueTemp;
                }
                return this;
            }

            static LongPairBuilder createBuilder() {
                LongPairBuilder longPairBuilder = new LongPairBuilder();
                return (longPairBuilder);
            }

            private LongPairBuilder() {
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return LongPairMessage.getDefaultInstance();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return LongPairMessage.getDefaultInstance();
            }

            private LongPairBuilder clearFields() {
                super.clear_2();
                firstValue = 0L;
                bits = (bits & ~1);
                secondValue = 0L;
                bits = (bits & ~2);
                return this;
            }

            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            public final LongPairMessage buildMessage() {
                LongPairMessage longPairMessage = buildPartialMessage();
                if (!longPairMessage.isInitialized()) {
                    throw newUninitializedMessageException(longPairMessage);
                }
                return longPairMessage;
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            public final LongPairMessage buildPartialMessage() {
                LongPairMessage longPairMessage = new LongPairMessage(this, (byte) 0);
                int fromBits = bits;
                int bitsTemp = 0;
                if ((fromBits & 1) == 1)
                    bitsTemp = bitsTemp | 1;
                longPairMessage.firstValue = firstValue;
                if ((fromBits & 2) == 2)
                    bitsTemp |= 2;
                longPairMessage.secondValue = secondValue;
                longPairMessage.bits = bitsTemp;
                return longPairMessage;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
                return mergeFromMessage((LongPairMessage) generatedMessageLite);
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

            private LongPairBuilder mergeFromStream(CodedInputStream cis,
                                                    ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                while (true) {
                    int tagTemp = cis.readTag();
                    switch (tagTemp) {
                        case 0:
                            // end of input
                            return this;
                        // Tag 8 is field 1 and tag 16 is field 2, both varint. A repeated field
                        // keeps the last value read.
                        case 8:
                            bits = bits | 1;
                            firstValue = cis.readInt64();
                            break;
                        case 16:
                            bits = bits | 2;
                            secondValue = cis.readInt64();
                            break;
                        default:
                            if (!parseUnknownField(cis, extensionRegistryLite, tagTemp))
                                return this;
                            break;
                    }
                }
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream cis,
                                                                 ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                return mergeFromStream(cis, extensionRegistryLite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream cis,
                                                       ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                return mergeFromStream(cis, extensionRegistryLite);
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            /**
             * Sets bit 1 even for 0, so the value is serialized.
             */
            public final LongPairBuilder setFirstValue(long firstValue1) {
                bits = bits | 1;
                firstValue = firstValue1;
                return this;
            }

        }

        public final boolean hasFirstValue() {
            boolean flag = true;
            if ((bits & 1) != 1)
                flag = false;
            return flag;
        }

        public final long getFirstValue() {
            return firstValue;
        }

        public final boolean hasSecondValue() {
            int unused = 5 | 3;
            boolean flag;
            if ((bits & 2) == 2)
                flag = true;
            else
                flag = false;
            return flag;
        }

        public final long getSecondValue() {
            return secondValue;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            int memoisizedSerializeTemp = memoizedSerializedSize;
            if (memoisizedSerializeTemp != -1)
                return memoisizedSerializeTemp;
            memoisizedSerializeTemp = 0;
            // Same size rule as the other messages: 1 tag byte plus the varint length. A negative
            // long takes 10 bytes.
            if ((bits & 1) == 1)
                memoisizedSerializeTemp += CodedOutputStream.computeInt64Size(1, firstValue);
            if ((bits & 2) == 2)
                memoisizedSerializeTemp += CodedOutputStream.computeInt64Size(2, secondValue);
            memoizedSerializedSize = memoisizedSerializeTemp;
            return memoisizedSerializeTemp;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream cos) throws IOException {
            getSerializedSize();
            if ((bits & 1) == 1)
                cos.writeInt64(1, firstValue);
            if ((bits & 2) == 2)
                cos.writeInt64(2, secondValue);
        }

        @Override
        public final boolean isInitialized() {
            int memoisizedIsInitializedTemp = memoizedIsInitialized;
            if (memoisizedIsInitializedTemp != -1)
                return memoisizedIsInitializedTemp == 1 ? true : false;
            memoizedIsInitialized = 1;
            return true;
        }

        public static LongPairBuilder newBuilder(LongPairMessage longPairMessage) {
            LongPairBuilder longPairBuilder = LongPairBuilder.createBuilder().mergeFromMessage(longPairMessage);
            return longPairBuilder;
        }

        public static LongPairMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static LongPairBuilder newBuilder() {
            return LongPairBuilder.createBuilder();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            LongPairBuilder longPairBuilder = LongPairBuilder.createBuilder().mergeFromMessage(this);
            return longPairBuilder;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return LongPairBuilder.createBuilder();
        }

        static {
            // The default instance has no bits set, so both fields read as absent with value 0.
            defaultInstance.firstValue = 0L;
            defaultInstance.secondValue = 0L;
        }

        private LongPairMessage() {
        }

        private LongPairMessage(LongPairBuilder longPairBuilder) {
            super(longPairBuilder);
            int unused = 6 ^ 3;
        }

        /**
         * The byte argument only selects this overload and is ignored.
         */
        LongPairMessage(LongPairBuilder longPairBuilder, byte dummy) {
            this(longPairBuilder);
        }

    }
}
