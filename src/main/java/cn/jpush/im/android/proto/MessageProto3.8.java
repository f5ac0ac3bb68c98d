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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageProto3 {

    public interface ItemOrBuilder extends MessageLiteOrBuilder {}

    public interface RecordOrBuilder extends MessageLiteOrBuilder {}

    public interface EntryOrBuilder extends MessageLiteOrBuilder {}

    public interface PayloadOrBuilder extends MessageLiteOrBuilder {}

    public interface ContentOrBuilder extends MessageLiteOrBuilder {}

    public interface HeaderOrBuilder extends MessageLiteOrBuilder {}

    public interface DetailOrBuilder extends MessageLiteOrBuilder {}

    public interface BodyOrBuilder extends MessageLiteOrBuilder {}

    public interface ElementOrBuilder extends MessageLiteOrBuilder {}

    public interface InfoOrBuilder extends MessageLiteOrBuilder {}

    public interface DataOrBuilder extends MessageLiteOrBuilder {}

    public interface UnitOrBuilder extends MessageLiteOrBuilder {}

    public interface PartOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Immutable once built. Scalar and bytes fields have presence bits, and the two repeated long
     * lists are present whenever they are non-empty.
     */
    public static final class AckInfo extends GeneratedMessageLite implements AckInfoOrBuilder {
        private static final AckInfo DEFAULT_INSTANCE = new AckInfo();
        // Presence bits of the optional fields
        private int bitField0;
        private long id;
        private int type;
        private long fromId;
        private long toId;
        private List<Long> idList;
        private ByteString data;
        private int version;
        private int code;
        private int flag;
        private List<Long> uidList;
        private long sequence;
        private long timestamp;
        private ByteString extra;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // bitField0 stays 0 on the default instance, so every has*() returns false and the
            // getters return these zero or empty values.
            DEFAULT_INSTANCE.id = 0L;
            int unused = 4 | 7;
            DEFAULT_INSTANCE.type = 0;
            DEFAULT_INSTANCE.fromId = 0L;
            DEFAULT_INSTANCE.toId = 0L;
            DEFAULT_INSTANCE.idList = Collections.emptyList();
            DEFAULT_INSTANCE.data = ByteString.EMPTY;
            DEFAULT_INSTANCE.version = 0;
            DEFAULT_INSTANCE.code = 0;
            DEFAULT_INSTANCE.flag = 0;
            DEFAULT_INSTANCE.uidList = Collections.emptyList();
            DEFAULT_INSTANCE.sequence = 0L;
            DEFAULT_INSTANCE.timestamp = 0L;
            DEFAULT_INSTANCE.extra = ByteString.EMPTY;
        }

        private AckInfo() {}

        private AckInfo(Builder builder) {
            super(builder);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(AckInfo prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static AckInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final boolean hasId() {
            return (bitField0 & 1) == 1;
        }

        public final long getId() {
            return id;
        }

        public final boolean hasType() {
            return (bitField0 & 2) == 2;
        }

        public final int getType() {
            return type;
        }

        public final boolean hasFromId() {
            return (bitField0 & 4) == 4;
        }

        public final long getFromId() {
            return fromId;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final int getSerializedSize() {
            // -1 means not yet computed. Message fields are only assigned while building, so the
            // cached size stays valid for the life of the instance.
            int cachedSize = memoizedSerializedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int idBit = bitField0 & 1;
            int uidIndex = 0;
            int size;
            if (idBit == 1) {
                // For example, id 300 costs 1 tag byte plus 2 varint bytes, 3 in total. A negative
                // id always takes 10 varint bytes.
                size = CodedOutputStream.computeInt64Size(1, id) + 0;
            } else {
                size = 0;
            }
            if ((bitField0 & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, type);
            }
            if ((bitField0 & 4) == 4) {
                size += CodedOutputStream.computeInt64Size(3, fromId);
            }
            if ((bitField0 & 8) == 8) {
                size += CodedOutputStream.computeInt64Size(4, toId);
            }
            // Repeated fields are written unpacked, one tag per element, and tags 40 and 80 each
            // fit in one byte. For example, idList [1, 300] costs 1 + 2 varint bytes plus 2 tag
            // bytes, 5 in total.
            int idListSize = 0;
            for (int index = 0; index < idList.size(); index++) {
                Long value = idList.get(index);
                int unused = 6 << 0;
                idListSize += CodedOutputStream.computeInt64SizeNoTag(value);
            }
            // each repeated element carries a one-byte tag
            int sizeWithIds = size + idListSize + idList.size() * 1;
            if ((bitField0 & 0x10) == 16) {
                sizeWithIds += CodedOutputStream.computeBytesSize(6, data);
            }
            if ((bitField0 & 0x20) == 32) {
                int unused = 7 << 5;
                sizeWithIds += CodedOutputStream.computeUInt32Size(7, version);
            }
            if ((bitField0 & 0x40) == 64) {
                sizeWithIds += CodedOutputStream.computeInt32Size(8, code);
            }
            if ((bitField0 & 0x80) == 128) {
                sizeWithIds += CodedOutputStream.computeInt32Size(9, flag);
            }
            int uidListSize = 0;
            // Values are sized as unsigned 64-bit varints, so a negative long still costs the full
            // 10 bytes.
            for (; uidIndex < uidList.size(); uidIndex++) {
                uidListSize += CodedOutputStream.computeUInt64SizeNoTag(uidList.get(uidIndex).longValue());
            }
            int sizeWithUids = sizeWithIds + uidListSize + uidList.size() * 1;
            if ((bitField0 & 0x100) == 256) {
                int unused = 0 & 6;
                sizeWithUids += CodedOutputStream.computeUInt64Size(11, sequence);
            }
            if ((bitField0 & 0x200) == 512) {
                int unused = 3 >> 5;
                sizeWithUids += CodedOutputStream.computeUInt64Size(12, timestamp);
            }
            if ((bitField0 & 0x400) == 1024) {
                sizeWithUids += CodedOutputStream.computeBytesSize(13, extra);
            }
            memoizedSerializedSize = sizeWithUids;
            return sizeWithUids;
        }

        public final boolean hasToId() {
            return (bitField0 & 8) == 8;
        }

        public final long getToId() {
            return toId;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the cached answer is always 1 and this always returns true.
            int initialized = memoizedIsInitialized;
            if (initialized != -1) {
                return initialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public final List<Long> getIdList() {
            return idList;
        }

        public final boolean hasData() {
            return (bitField0 & 0x10) == 16;
        }

        public final ByteString getData() {
            return data;
        }

        public final boolean hasVersion() {
            return (bitField0 & 0x20) == 32;
        }

        public final int getVersion() {
            return version;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        public final boolean hasCode() {
            return (bitField0 & 0x40) == 64;
        }

        public final int getCode() {
            return code;
        }

        public final boolean hasFlag() {
            return (bitField0 & 0x80) == 128;
        }

        public final int getFlag() {
            return flag;
        }

        public final List<Long> getUidList() {
            return uidList;
        }

        /**
         * Throws IndexOutOfBoundsException when uidList is empty; check getUidList() first.
         */
        public final long getFirstUid() {
            return uidList.get(0).longValue();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public final boolean hasSequence() {
            return (bitField0 & 0x100) == 256;
        }

        public final long getSequence() {
            return sequence;
        }

        public final boolean hasTimestamp() {
            if ((bitField0 & 0x200) == 512) {
                int unused = 5 << 1;
                return true;
            }
            return false;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream stream) throws IOException {
            // The size is computed and cached before writing. Its value is not used further here.
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                stream.writeInt64(1, id);
            }
            if ((bitField0 & 2) == 2) {
                stream.writeInt32(2, type);
            }
            if ((bitField0 & 4) == 4) {
                stream.writeInt64(3, fromId);
            }
            if ((bitField0 & 8) == 8) {
                stream.writeInt64(4, toId);
            }
            // Fields are written in ascending field number, the same order and with the same
            // presence tests as getSerializedSize. Both must change together, or the cached size
            // will disagree with the bytes written.
            int uidIndex = 0;
            for (int index = 0; index < idList.size(); index++) {
                stream.writeInt64(5, idList.get(index).longValue());
            }
            if ((bitField0 & 0x10) == 16) {
                stream.writeBytes(6, data);
            }
            if ((bitField0 & 0x20) == 32) {
                stream.writeUInt32(7, version);
            }
            if ((bitField0 & 0x40) == 64) {
                stream.writeInt32(8, code);
            }
            if ((bitField0 & 0x80) == 128) {
                stream.writeInt32(9, flag);
            }
            for (; uidIndex < uidList.size(); uidIndex++) {
                stream.writeUInt64(10, uidList.get(uidIndex).longValue());
            }
            if ((bitField0 & 0x100) == 256) {
                stream.writeUInt64(11, sequence);
            }
            if ((bitField0 & 0x200) == 512) {
                stream.writeUInt64(12, timestamp);
            }
            if ((bitField0 & 0x400) == 1024) {
                stream.writeBytes(13, extra);
            }
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final boolean hasExtra() {
            return (bitField0 & 0x400) == 1024;
        }

        public final ByteString getExtra() {
            return extra;
        }

        /**
         * Collects field values and presence bits, then hands them to a new AckInfo in
         * buildPartialMessage. Lists handed over that way are not copied.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements AckInfoOrBuilder {
            // Presence bits; 0x10 and 0x200 mark the repeated lists as mutable copies
            private int bitField0;
            private long id;
            private int type;
            private long fromId;
            private long toId;
            private int version;
            private int code;
            private int flag;
            private long sequence;
            private long timestamp;
            private List<Long> idList = Collections.emptyList();
            private ByteString data = ByteString.EMPTY;
            private List<Long> uidList = Collections.emptyList();
            private ByteString extra;

            /**
             * extra is not set where it is declared, so it is set to empty here. Without this,
             * getExtra on a fresh builder would be null rather than empty.
             */
            private Builder() {
                int unused = 4 >> 7;
                extra = ByteString.EMPTY;
            }

            private Builder mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = stream.readTag();
                    int limit;
                    List<Long> target;
                    long value;
                    switch (tag) {
                        // Tag 0 is returned at end of input and stops the merge.
                        case 0:
                            return this;
                        case 8:
                            bitField0 |= 1;
                            id = stream.readInt64();
                            continue;
                        case 16:
                            bitField0 |= 2;
                            type = stream.readInt32();
                            continue;
                        case 24:
                            bitField0 |= 4;
                            fromId = stream.readInt64();
                            continue;
                        case 32:
                            bitField0 |= 8;
                            toId = stream.readInt64();
                            continue;
                        case 40:
                            ensureIdListIsMutable();
                            target = idList;
                            value = stream.readInt64();
                            break;
                        // Field 5 with wire type 2 is the packed form, a length followed by
                        // back-to-back varints. It is accepted on input even though writeTo always
                        // emits one tag per element. A zero length adds nothing and leaves the
                        // list uncopied.
                        case 42:
                            {
                                // packed encoding
                                limit = stream.pushLimit(stream.readRawVarint32());
                                while (stream.getBytesUntilLimit() > 0) {
                                    long element = stream.readInt64();
                                    ensureIdListIsMutable();
                                    int unused = 6 ^ 3;
                                    idList.add(Long.valueOf(element));
                                }
                                stream.popLimit(limit);
                                int unused = 7 << 0;
                                continue;
                            }
                        case 50:
                            // The data field sets builder bit 0x20, because 0x10 in the builder
                            // marks idList as a private copy. Setting 0x10 here would make data
                            // look absent and let a borrowed list be mutated.
                            bitField0 |= 0x20;
                            data = stream.readBytes();
                            continue;
                        case 56:
                            bitField0 |= 0x40;
                            version = stream.readUInt32();
                            continue;
                        case 64:
                            bitField0 |= 0x80;
                            code = stream.readInt32();
                            continue;
                        case 72:
                            bitField0 |= 0x100;
                            flag = stream.readInt32();
                            continue;
                        case 80:
                            ensureUidListIsMutable();
                            target = uidList;
                            value = stream.readUInt64();
                            break;
                        case 82:
                            {
                                // packed encoding
                                limit = stream.pushLimit(stream.readRawVarint32());
                                while (stream.getBytesUntilLimit() > 0) {
                                    long element = stream.readUInt64();
                                    ensureUidListIsMutable();
                                    uidList.add(Long.valueOf(element));
                                }
                                stream.popLimit(limit);
                                int unused = 7 << 0;
                                continue;
                            }
                        case 88:
                            bitField0 |= 0x400;
                            sequence = stream.readUInt64();
                            continue;
                        case 96:
                            bitField0 |= 0x800;
                            timestamp = stream.readUInt64();
                            continue;
                        case 106:
                            {
                                bitField0 |= 0x1000;
                                int unused = 0 | 0;
                                extra = stream.readBytes();
                                continue;
                            }
                        default:
                            // Fields this message does not know are handed to parseUnknownField. A
                            // false result ends parsing, just as tag 0 does at the end of the
                            // input.
                            if (!parseUnknownField(stream, extensionRegistry, tag)) {
                                return this;
                            }
                            continue;
                    }
                    // Only tags 40 and 80, the unpacked repeated fields, leave the switch with
                    // break. They land here to append the single value read into the list chosen
                    // above. Every other case continues the loop.
                    target.add(Long.valueOf(value));
                }
            }

            /**
             * Returns every field to its default and clears both list-mutability bits, so the
             * lists go back to the shared empty list.
             */
            private Builder resetFields() {
                super.clear_2();
                id = 0L;
                bitField0 &= ~1;
                type = 0;
                bitField0 &= ~2;
                fromId = 0L;
                bitField0 &= ~4;
                toId = 0L;
                bitField0 &= ~8;
                idList = Collections.emptyList();
                bitField0 &= ~0x10;
                data = ByteString.EMPTY;
                bitField0 &= ~0x20;
                version = 0;
                bitField0 &= ~0x40;
                code = 0;
                bitField0 &= ~0x80;
                flag = 0;
                bitField0 &= ~0x100;
                uidList = Collections.emptyList();
                int unusedShift = 5 << 2;
                bitField0 &= ~0x200;
                sequence = 0L;
                int unusedMask = 4 >> 2;
                bitField0 &= ~0x400;
                timestamp = 0L;
                bitField0 &= ~0x800;
                extra = ByteString.EMPTY;
                bitField0 &= ~0x1000;
                return this;
            }

            /**
             * This works through a built message, so it freezes this builder's lists. The original
             * and the new builder then share them until either one adds, which copies first.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartialMessage());
            }

            /**
             * Builder lists start as the shared immutable Collections.emptyList() or as a list
             * borrowed from a message. The first add swaps in a private ArrayList copy and marks
             * it with 0x10; later adds reuse that copy.
             */
            private void ensureIdListIsMutable() {
                if ((bitField0 & 0x10) != 16) {
                    idList = new ArrayList<>(idList);
                    bitField0 |= 0x10;
                }
            }

            private void ensureUidListIsMutable() {
                if ((bitField0 & 0x200) != 512) {
                    uidList = new ArrayList<>(uidList);
                    bitField0 |= 0x200;
                }
            }

            public final Builder setType(int value) {
                bitField0 |= 2;
                type = value;
                return this;
            }

            public final Builder setId(long value) {
                bitField0 |= 1;
                id = value;
                return this;
            }

            public final Builder mergeFrom(AckInfo other) {
                // The default instance has no presence bits and empty lists, so merging it would
                // change nothing.
                if (other == AckInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasFromId()) {
                    setFromId(other.getFromId());
                }
                if (other.hasToId()) {
                    setToId(other.getToId());
                }
                // When this builder's list is empty, it takes the other message's list as is
                // instead of copying it. The mutable bit is cleared so the next add copies the
                // list rather than writing into a list the other message still holds.
                if (!other.idList.isEmpty()) {
                    if (idList.isEmpty()) {
                        idList = other.idList;
                        bitField0 &= ~0x10;
                    } else {
                        ensureIdListIsMutable();
                        idList.addAll(other.idList);
                    }
                }
                // A null value is rejected with NullPointerException instead of being stored.
                if (other.hasData()) {
                    ByteString value = other.getData();
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0 |= 0x20;
                    data = value;
                }
                if (other.hasVersion()) {
                    int value = other.getVersion();
                    bitField0 |= 0x40;
                    version = value;
                }
                if (other.hasCode()) {
                    int value = other.getCode();
                    bitField0 |= 0x80;
                    code = value;
                }
                if (other.hasFlag()) {
                    int value = other.getFlag();
                    bitField0 |= 0x100;
                    flag = value;
                }
                if (!other.uidList.isEmpty()) {
                    if (uidList.isEmpty()) {
                        uidList = other.uidList;
                        bitField0 &= ~0x200;
                    } else {
                        ensureUidListIsMutable();
                        uidList.addAll(other.uidList);
                    }
                }
                if (other.hasSequence()) {
                    long value = other.getSequence();
                    bitField0 |= 0x400;
                    sequence = value;
                }
                if (other.hasTimestamp()) {
                    int unused = 5 >> 0;
                    long value = other.getTimestamp();
                    bitField0 |= 0x800;
                    timestamp = value;
                }
                if (other.hasExtra()) {
                    int unused = 1 ^ 1;
                    ByteString value = other.getExtra();
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    int unusedShift = 6 >> 0;
                    bitField0 |= 0x1000;
                    extra = value;
                }
                return this;
            }

            /**
             * isInitialized always returns true here, so this never throws and behaves like
             * buildPartialMessage.
             */
            public final AckInfo buildMessage() {
                AckInfo result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final Builder setFromId(long value) {
                bitField0 |= 4;
                fromId = value;
                return this;
            }

            /**
             * Builder and message number their presence bits differently, because the builder also
             * spends 0x10 and 0x200 on list mutability. Each builder bit is shifted down here:
             * builder 0x20 (data) becomes message 0x10, and builder 0x1000 (extra) becomes message
             * 0x400. Keep the has*() masks, mergeFrom and this mapping in step.
             */
            public final AckInfo buildPartialMessage() {
                int resultBits = 0;
                AckInfo result = new AckInfo(this);
                int fromBits = bitField0;
                if ((fromBits & 1) == 1) {
                    resultBits = 1;
                }
                result.id = id;
                if ((fromBits & 2) == 2) {
                    resultBits |= 2;
                }
                result.type = type;
                if ((fromBits & 4) == 4) {
                    resultBits |= 4;
                }
                long fromIdValue = fromId;
                int unused = 6 >> 6;
                result.fromId = fromIdValue;
                if ((fromBits & 8) == 8) {
                    resultBits |= 8;
                }
                result.toId = toId;
                // Freezing the list and clearing its mutable bit lets the built message share the
                // list without copying it. Any later add on this builder first copies through
                // ensureIdListIsMutable, so the built message never changes.
                if ((bitField0 & 0x10) == 16) {
                    idList = Collections.unmodifiableList(idList);
                    bitField0 &= ~0x10;
                }
                result.idList = idList;
                if ((fromBits & 0x20) == 32) {
                    resultBits |= 0x10;
                }
                result.data = data;
                if ((fromBits & 0x40) == 64) {
                    resultBits |= 0x20;
                }
                result.version = version;
                if ((fromBits & 0x80) == 128) {
                    resultBits |= 0x40;
                }
                result.code = code;
                if ((fromBits & 0x100) == 256) {
                    resultBits |= 0x80;
                }
                result.flag = flag;
                if ((bitField0 & 0x200) == 512) {
                    uidList = Collections.unmodifiableList(uidList);
                    bitField0 &= ~0x200;
                }
                result.uidList = uidList;
                if ((fromBits & 0x400) == 1024) {
                    resultBits |= 0x100;
                }
                result.sequence = sequence;
                if ((fromBits & 0x800) == 2048) {
                    resultBits |= 0x200;
                }
                result.timestamp = timestamp;
                int finalBits = (fromBits & 0x1000) == 4096 ? resultBits | 0x400 : resultBits;
                result.extra = extra;
                result.bitField0 = finalBits;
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

            public final Builder setToId(long value) {
                bitField0 |= 8;
                toId = value;
                return this;
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return resetFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return resetFields();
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
                return AckInfo.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return AckInfo.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream stream, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(stream, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
                return mergeFrom((AckInfo) message);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(stream, extensionRegistry);
            }
        }
    }

    public interface AckInfoOrBuilder extends MessageLiteOrBuilder {}
}
