/*
 * Defines the immutable protocol buffers lite messages and builders used for sync data: an
 * acknowledgement, an id list, a single time value, entries that carry an id range with offset,
 * length and bytes, batches that group content, entries and ids, and a list of batches. Each
 * message is filled through its Builder by setters, by merging another instance, or by parsing a
 * CodedInputStream tag by tag. Building copies the builder's values and presence bits into a new
 * message. In each message, bitField0 records which optional fields were set, and it drives the
 * has methods, getSerializedSize and writeTo. Nested parsing runs from BatchList into Batch into
 * Entry, and BatchList.parseFrom is the only static byte-array entry point.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Collections;

/**
 * Holder class only; everything it offers is in the nested message types, their builders and their
 * marker interfaces.
 */
public final class SyncProtos {
   /**
    * Acknowledgement message with four optional fields. Field 1 sequence, field 3 count and field
    * 4 timestamp are unsigned 64-bit varints, and field 2 token is bytes. Bits 1, 2, 4 and 8 of
    * bitField0 mark which of them were set.
    */
   public static final class Ack extends GeneratedMessageLite implements AckOrBuilder {
        /**
         * Mutable staging area for an Ack. Values and their presence bits live here until
         * buildPartialAck copies them into a new message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder
                implements AckOrBuilder {
            private Builder() {}
            /**
             * Presence bits for the builder's fields, in the same layout as the message's
             * bitField0: 0x1 sequence, 0x2 token, 0x4 count, 0x8 timestamp.
             */
            private int bitField0;
            private long sequence;
            /**
             * Marks the field present even for zero, so setSequence(0) still makes hasSequence
             * true and writeTo still emits the two bytes for field 1.
             */
            public Builder setSequence(long value) {
                bitField0 |= 0x00000001;
                sequence = value;
                
                return this;
            }
            private com.google.protobuf.ByteString token = com.google.protobuf.ByteString.EMPTY;
            /**
             * A null token is rejected before any state changes, so the presence bit is never set
             * without a usable value.
             */
            public Builder setToken(com.google.protobuf.ByteString value) {
                if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000002;
                token = value;
                
                return this;
            }
            /**
             * count and timestamp have no setters in this builder; they change only through
             * mergeAck, stream parsing or clear.
             */
            private long count;
            private long timestamp;
            
            /**
             * Resets each field to its default and clears its bit. Mask 0xfffffffe clears 0x1,
             * 0xfffffffd clears 0x2, 0xfffffffb clears 0x4 and 0xfffffff7 clears 0x8, so the value
             * and its presence always change together.
             */
            private Builder clearFields() {
                super.clear();
                sequence = 0L;
                bitField0 = (bitField0 & 0xfffffffe);
                token = com.google.protobuf.ByteString.EMPTY;
                bitField0 = (bitField0 & 0xfffffffd);
                count = 0L;
                bitField0 = (bitField0 & 0xfffffffb);
                timestamp = 0L;
                bitField0 = (bitField0 & 0xfffffff7);
                return this;
            }
            
            @Override
            public Builder clear() {
                return clearFields();
            }
            
            /**
             * Snapshots this builder through buildPartialAck and merges the snapshot into a fresh
             * builder. The fields are primitives or immutable ByteStrings, so edits to either
             * builder afterwards do not affect the other.
             */
            private Builder copy() {
                return new Builder().mergeAck(buildPartialAck());
            }
            
            @Override
            public Builder clone() {
                return copy();
            }
            
            @Override
            public MessageLite build() {
                
                return buildChecked();
            }
            
            /**
             * Ack.isInitialized always returns true, so in practice this returns the
             * buildPartialAck result unchanged.
             */
            public Ack buildChecked() {
                Ack result = buildPartialAck();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                        result);
                }
                return result;
            }
            
            /**
             * Every value is copied whether or not its bit is set, but only the set bits are
             * carried over. For example, builder bits 0x5 give result bits 0x5: token is still
             * copied as EMPTY, yet hasToken reports false.
             */
            public Ack buildPartialAck() {
                Ack result = new Ack(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.sequence = sequence;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.token = token;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.count = count;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.timestamp = timestamp;
                // The message's presence bits are assigned only here, once per build; has methods,
                // writeTo and getSerializedSize all read them afterwards.
                result.bitField0 = to_bitField0_;
                return result;
            }
            
            @Override
            public MessageLite buildPartial() {
                return buildPartialAck();
            }
            
            @Override
            public Ack getDefaultInstanceForType() {
                return Ack.getDefaultInstance();
            }
            
            /**
             * Ack declares no required fields, so a builder is always complete.
             */
            @Override
            public boolean isInitialized() {
                return true;
            }
            
            /**
             * Overwrites only the fields that other has set and leaves the rest. For example, a
             * builder with sequence 7 merged with an Ack holding only count 3 ends with sequence 7
             * and count 3. The identity check against the default instance skips the work, because
             * that instance has no bits set.
             */
            public Builder mergeAck(Ack other) {
                if (other == Ack.getDefaultInstance()) return this;
                if (other.hasSequence()) {
                    setSequence(other.getSequence());
                }
                if (other.hasToken()) {
                    setToken(other.getToken());
                }
                if (other.hasCount()) {
                    bitField0 |= 0x00000004;
                    count = other.getCount();
                }
                if (other.hasTimestamp()) {
                    bitField0 |= 0x00000008;
                    timestamp = other.getTimestamp();
                }
                return this;
            }
            
            /**
             * Reads tags until end of input. Each tag is the field number shifted left by three,
             * OR'd with the wire type, and a field that appears more than once ends with its last
             * value.
             */
            private Builder mergeFromStream(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag yields 0 at end of input or at the current push limit, which
                        // ends the merge normally.
                        case 0:
                            return this;
                        // Unrecognised tags are skipped through the library; a false result, which
                        // the library returns for an end-group tag, stops parsing. Placing default
                        // before the other cases does not change which case matches.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                              return this;
                            }
                            break;
                        }
                        // 8 is field 1 with varint wire type: sequence.
                        case 8: {
                            bitField0 |= 0x00000001;
                            sequence = input.readUInt64();
                            break;
                        }
                        // 18 is field 2 with length-delimited wire type: token bytes.
                        case 18: {
                            bitField0 |= 0x00000002;
                            token = input.readBytes();
                            break;
                        }
                        // 24 is field 3 as a varint: count.
                        case 24: {
                            bitField0 |= 0x00000004;
                            count = input.readUInt64();
                            break;
                        }
                        // 32 is field 4 as a varint: timestamp.
                        case 32: {
                            bitField0 |= 0x00000008;
                            timestamp = input.readUInt64();
                            break;
                        }
                    }
                }
            }
            
            /**
             * Casts to Ack, so passing any other message type throws ClassCastException.
             */
            @Override
            public GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
                return mergeAck((Ack) other);
            }
            
            @Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return mergeFromStream(
                    input, extensionRegistry);
            }
            
        }
        /**
         * Starts a builder holding exactly the fields that prototype has set.
         */
        public static Builder newBuilderFrom(Ack prototype) {
            return new Builder()
                .mergeAck(prototype);
        }
        private Ack() {}
        public static Builder newBuilder() { return new Builder(); }
        /**
         * Shared empty instance whose bitField0 stays 0, so every has method on it returns false.
         */
        private static final Ack defaultInstance = new Ack();
        
        static {
            defaultInstance.sequence = 0L;
            defaultInstance.token = ByteString.EMPTY;
            defaultInstance.count = 0L;
            defaultInstance.timestamp = 0L;
        }
        
        public static Ack getDefaultInstance() {
          return defaultInstance;
        }
        
        @Override
        public MessageLite getDefaultInstanceForType() {
          return defaultInstance;
        }
        
        private Ack(Builder builder) {
          super(builder);
        }
        
        /**
         * Presence bits of a built message; they are written only by buildPartialAck and never
         * change after that.
         */
        private int bitField0;
        private long sequence;
        public boolean hasSequence() {
            return ((bitField0 & 1) == 1);
        }
        /**
         * Returns 0 when hasSequence is false, because the builder resets the value whenever it
         * clears the bit.
         */
        public long getSequence() {
            return sequence;
        }
        
        private com.google.protobuf.ByteString token;
        public boolean hasToken() {
            return ((bitField0 & 2) == 2);
        }
        public com.google.protobuf.ByteString getToken() {
            return token;
        }
        
        private long count;
        public boolean hasCount() {
            return ((bitField0 & 4) == 4);
        }
        public long getCount() {
            return count;
        }
        
        private long timestamp;
        public boolean hasTimestamp() {
            return ((bitField0 & 8) == 8);
        }
        public long getTimestamp() {
            return timestamp;
        }
        
        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means true. With no required
         * fields, the first call stores 1.
         */
        private int memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;
            
            memoizedIsInitialized = 1;
            return true;
        }
        
        /**
         * Writes only the set fields, in field-number order. The getSerializedSize call first
         * fills the size cache that the output code relies on.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                            throws java.io.IOException {
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.writeUInt64(1, sequence);
            }
            if (((bitField0 & 2) == 2)) {
                output.writeBytes(2, token);
            }
            if (((bitField0 & 4) == 4)) {
                output.writeUInt64(3, count);
            }
            if (((bitField0 & 8) == 8)) {
                output.writeUInt64(4, timestamp);
            }
        }
        
        /**
         * -1 means not computed. Caching is valid because a built message's fields never change.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
        
            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com.google.protobuf.CodedOutputStream
                .computeUInt64Size(1, sequence);
            }
            if (((bitField0 & 2) == 2)) {
                size += com.google.protobuf.CodedOutputStream
                .computeBytesSize(2, token);
            }
            if (((bitField0 & 4) == 4)) {
                size += com.google.protobuf.CodedOutputStream
                .computeUInt64Size(3, count);
            }
            if (((bitField0 & 8) == 8)) {
                size += com.google.protobuf.CodedOutputStream
                .computeUInt64Size(4, timestamp);
            }
            memoizedSerializedSize = size;
            return size;
        }
        
        /**
         * Java serialization replaces this object with whatever the library's writeReplace
         * returns; final keeps that fixed for this type.
         */
        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }
        
        @Override
        public MessageLite.Builder newBuilderForType() { return newBuilder(); }
        /**
         * The new builder starts with this message's set fields, so editing it leaves this message
         * untouched.
         */
        @Override
        public MessageLite.Builder toBuilder() { return newBuilderFrom(this); }
        
    }
  /**
   * Marker interface with no methods of its own.
   */
  public interface AckOrBuilder extends MessageLiteOrBuilder {
  }

  
  /**
   * Message with an optional id (field 1) and repeated ids (field 2), all unsigned 64-bit varints.
   */
  public static final class IdList extends GeneratedMessageLite implements IdListOrBuilder {
        public static final class Builder extends GeneratedMessageLite.Builder
                implements IdListOrBuilder {
            private Builder() {}
            /**
             * Bit 0x1 marks id as present. Bit 0x2 does not mark presence: it means ids currently
             * holds an ArrayList owned by this builder that may be written in place.
             */
            private int bitField0;
            private long id;
            
            public Builder setId(long value) {
                bitField0 |= 0x00000001;
                id = value;
                
                return this;
            }
            
            /**
             * Starts as the shared immutable empty list, so every addition must go through
             * ensureIdsIsMutable first.
             */
            private java.util.List<Long> ids = java.util.Collections.emptyList();
            
            /**
             * Clearing 0x2 along with the reset makes the next add allocate a fresh ArrayList
             * instead of touching the empty list.
             */
            private Builder clearFields() {
                super.clear();
                id = 0L;
                bitField0 = (bitField0 & 0xfffffffe);
                ids = java.util.Collections.emptyList();
                bitField0 = (bitField0 & 0xfffffffd);
                return this;
            }
            
            @Override
            public Builder clear() {
                return clearFields();
            }
            
            /**
             * buildPartialIdList also freezes this builder's list as a side effect, so afterwards
             * both builders share an unmodifiable list and each copies it on its next add.
             */
            private Builder copy() {
                return new Builder().mergeIdList(buildPartialIdList());
            }
            
            @Override
            public Builder clone() {
                return copy();
            }
            
            @Override
            public MessageLite build() {
              
              return buildChecked();
            }
            
            public IdList buildChecked() {
                IdList result = buildPartialIdList();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                        result);
                }
                return result;
            }
            
            /**
             * Copies id and its bit, then hands the ids list to the message.
             */
            public IdList buildPartialIdList() {
                IdList result = new IdList(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id = id;
                // Wraps the builder-owned list as unmodifiable and drops ownership. Later adds on
                // this builder then copy into a new ArrayList instead of changing the list the
                // message now holds.
                if (((bitField0 & 0x00000002) == 0x00000002)) {
                  ids = java.util.Collections.unmodifiableList(ids);
                  bitField0 = (bitField0 & 0xfffffffd);
                }
                result.ids = ids;
                // Only bit 0x1 reaches the message; it keeps no presence bit for the repeated ids.
                result.bitField0 = to_bitField0_;
                return result;
            }
            
            @Override
            public MessageLite buildPartial() {
                return buildPartialIdList();
            }
            
            @Override
            public IdList getDefaultInstanceForType() {
                return IdList.getDefaultInstance();
            }
            
            @Override
            public boolean isInitialized() {
                return true;
            }
            
            /**
             * id is overwritten when other has one, and ids are appended. For example, builder [1]
             * merged with [2, 3] gives [1, 2, 3], while an empty builder list simply adopts
             * other's list.
             */
            public Builder mergeIdList(IdList other) {
                if (other == IdList.getDefaultInstance()) return this;
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (!other.ids.isEmpty()) {
                    if (ids.isEmpty()) {
                        // Adopts other's list by reference and clears the ownership bit, so a
                        // later add copies it rather than writing into a list owned by another
                        // message.
                        ids = other.ids;
                        bitField0 = (bitField0 & 0xfffffffd);
                    } else {
                        ensureIdsIsMutable();
                        ids.addAll(other.ids);
                    }
                    
                }
                return this;
            }
            
            /**
             * Copies the current list into a new ArrayList the first time this builder needs to
             * write to it, then marks it owned; later calls do nothing.
             */
            private void ensureIdsIsMutable() {
                if (!((bitField0 & 0x00000002) == 0x00000002)) {
                  ids = new java.util.ArrayList<Long>(ids);
                  bitField0 |= 0x00000002;
                }
            }
            
            private Builder mergeFromStream(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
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
                        // Tag 8 is field 1 as a varint: id.
                        case 8: {
                            bitField0 |= 0x00000001;
                            id = input.readUInt64();
                            break;
                        }
                        // Tag 16 is field 2 in unpacked form, with one id per tag appended in
                        // stream order.
                        case 16: {
                            ensureIdsIsMutable();
                            ids.add(input.readUInt64());
                            break;
                        }
                        // Tag 18 is field 2 in packed form: a byte length followed by back-to-back
                        // varints. For example, a length of 3 followed by the varints 1, 2, 3
                        // appends three ids.
                        case 18: {
                            // packed encoding of the repeated ids
                            int length = input.readRawVarint32();
                            // pushLimit confines reads to the packed block and returns the outer
                            // limit; popLimit restores it, so parsing continues with the fields
                            // after the block.
                            int limit = input.pushLimit(length);
                            while (input.getBytesUntilLimit() > 0) {
                                long value = input.readUInt64();
                                ensureIdsIsMutable();
                                ids.add(value);
                            }
                            input.popLimit(limit);
                            break;
                        }
                    }
                }
            }
            
            @Override
            public GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
                return mergeIdList((IdList) other);
            }
            
            @Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return mergeFromStream(
                    input, extensionRegistry);
            }
            
        }
        
        /**
         * Starts a builder holding id when set and sharing prototype's ids list until the first
         * add.
         */
        public static Builder newBuilderFrom(IdList prototype) {
            return new Builder()
                .mergeIdList(prototype);
        }
        
        private IdList() {}
        public static Builder newBuilder() { return new Builder(); }

        /**
         * Shared empty instance with no id bit and the immutable empty list.
         */
        private static final IdList defaultInstance = new IdList();
        
        static {
            defaultInstance.id = 0L;
            defaultInstance.ids = Collections.emptyList();
        }
        
        public static IdList getDefaultInstance() {
          return defaultInstance;
        }
        
        @Override
        public MessageLite getDefaultInstanceForType() {
          return defaultInstance;
        }
        
        private IdList(Builder builder) {
          super(builder);
        }
        
        private int bitField0;
        
        private long id;
        
        public boolean hasId() {
            return ((bitField0 & 1) == 1);
        }
        
        public long getId() {
            return id;
        }
        
        /**
         * After build this is either the immutable empty list or an unmodifiable list.
         */
        private java.util.List<Long> ids;
        /**
         * Returns the stored list directly; adding through it throws UnsupportedOperationException
         * because it is unmodifiable or the immutable empty list.
         */
        public java.util.List<Long>
        getIdsList() {
            return ids;
        }
        
        /**
         * Cache for isInitialized; it becomes 1 on the first call because nothing is required.
         */
        private int memoizedIsInitialized = -1;
        
        @Override
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;
            
            memoizedIsInitialized = 1;
            return true;
        }
        
        /**
         * Writes id if set, then each id under tag 16 in unpacked form, even though the parser
         * also accepts the packed tag 18.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                            throws java.io.IOException {
            getSerializedSize();
            if (((bitField0 & 1) == 1)) {
                output.writeUInt64(1, id);
            }
            for (int i = 0; i < ids.size(); i++) {
                output.writeUInt64(2, ids.get(i));
            }
        }
        
        /**
         * -1 until the first getSerializedSize call.
         */
        private int memoizedSerializedSize = -1;
        
        /**
         * For example, id 5 costs 2 bytes; ids [1, 300] cost 1+2=3 value bytes plus 2 tag bytes;
         * the total is 7.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
        
            size = 0;
            if (((bitField0 & 1) == 1)) {
                size += com.google.protobuf.CodedOutputStream
                .computeUInt64Size(1, id);
            }
            { 
                int dataSize = 0;
                for (int i = 0; i < ids.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                    .computeUInt64SizeNoTag(ids.get(i));
                }
                size += dataSize;
                // One byte per element for tag 16, matching the unpacked form that writeTo
                // produces.
                size += 1 * ids.size();
            }
            memoizedSerializedSize = size;
            return size;
        }
        
        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }
        
        @Override
        public MessageLite.Builder newBuilderForType() { return newBuilder(); }
        @Override
        public MessageLite.Builder toBuilder() { return newBuilderFrom(this); }
    
  }

  public interface IdListOrBuilder extends MessageLiteOrBuilder {
  }
    
  /**
   * Message holding a single optional unsigned 64-bit time in field 1.
   */
  public static final class Timestamp extends GeneratedMessageLite
      implements TimestampOrBuilder {
    public static final class Builder extends GeneratedMessageLite.Builder
        implements TimestampOrBuilder {
      private Builder() {

      }

      /**
       * Bit 0x1 marks time as set.
       */
      private int bitField0;

      private long time;
      /**
       * Sets time and marks it present, even when the value is 0.
       */
      public Builder setTime(long value) {
        bitField0 |= 0x00000001;
        time = value;
        
        return this;
      }
      
      /**
       * Resets time to 0 and clears bit 0x1 together.
       */
      private Builder clearFields() {
        super.clear();
        time = 0L;
        bitField0 = (bitField0 & 0xfffffffe);
        return this;
      }
      
      @Override
      public Builder clear() {
        return clearFields();
      }
      
      /**
       * Copies through a built snapshot, so the new builder is independent of this one.
       */
      private Builder copy() {
        return new Builder().mergeTimestamp(buildPartialTimestamp());
      }
      
      @Override
      public Builder clone() {
        return copy();
      }

      @Override
      public MessageLite build() {
        
        return buildChecked();
      }
      
      /**
       * Timestamp.isInitialized always returns true, so this returns the partial result as is.
       */
      public Timestamp buildChecked() {
        Timestamp result = buildPartialTimestamp();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result);
        }
        return result;
      }
            
      /**
       * Copies time unconditionally but carries bit 0x1 only if it was set.
       */
      public Timestamp buildPartialTimestamp() {
        Timestamp result = new Timestamp(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.time = time;
        result.bitField0 = to_bitField0_;
        return result;
      }
      
      @Override
      public MessageLite buildPartial() {
        return buildPartialTimestamp();
      }
      
      @Override
      public Timestamp getDefaultInstanceForType() {
        return Timestamp.getDefaultInstance();
      }
      
      @Override
      public boolean isInitialized() {
        return true;
      }
                 
      /**
       * Overwrites time only when other has it; the default instance is skipped by identity.
       */
      public Builder mergeTimestamp(Timestamp other) {
        if (other == Timestamp.getDefaultInstance()) return this;
        if (other.hasTime()) {
          setTime(other.getTime());
        }
        return this;
      }

      /**
       * Only tag 8 (field 1, varint) is recognised; any other field is skipped, and a repeated tag
       * 8 leaves the last value.
       */
      private Builder mergeFromStream(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
              bitField0 |= 0x00000001;
              time = input.readUInt64();
              break;
            }
          }
        }
      }
      
      @Override
      public GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
        return mergeTimestamp((Timestamp)other);
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return mergeFromStream(input, extensionRegistry);
      }
    }
    
    public static Builder newBuilderFrom(Timestamp prototype)  {
      return new Builder()
         .mergeTimestamp(prototype);
    }

    /**
     * Outside code creates instances only through the Builder or the default instance.
     */
    private Timestamp() {}
    public static Builder newBuilder() { return new Builder(); }

    /**
     * Shared empty instance; hasTime is false on it.
     */
    private static final Timestamp defaultInstance = new Timestamp();
    
    static {
      defaultInstance.time = 0L;
    }
    
    public static Timestamp getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    private Timestamp(Builder builder) {
      super(builder);
    }
    

    /**
     * Presence bit of a built Timestamp, set once at build time.
     */
    private int bitField0;

    private long time;
    public boolean hasTime() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    
    /**
     * Returns 0 when hasTime is false.
     */
    public long getTime() {
      return time;
    }

    /**
     * Becomes 1 on the first call because Timestamp has no required fields.
     */
    private int memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Emits field 1 only when time is set, so an unset Timestamp serialises to zero bytes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, time);
      }

    }

    private int memoizedSerializedSize = -1;
    /**
     * For example, time 1 costs 1 tag + 1 value = 2 bytes, and an unset time costs 0.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, time);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public MessageLite.Builder newBuilderForType() { return newBuilder(); }
    @Override
    public MessageLite.Builder toBuilder() { return newBuilderFrom(this); }

    
  }

  public interface TimestampOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with five optional fields: startId, endId, offset and length as unsigned 64-bit
   * varints in fields 1 to 4, and data as bytes in field 5.
   */
  public static final class Entry extends GeneratedMessageLite
      implements EntryOrBuilder {
    public static final class Builder extends GeneratedMessageLite.Builder
        implements EntryOrBuilder {
      private Builder() {

      }

      /**
       * Presence bits for the builder: 0x1 startId, 0x2 endId, 0x4 offset, 0x8 length, 0x10 data.
       */
      private int bitField0;

      /**
       * There are no setters for these fields in this builder; they are filled only by mergeEntry
       * or stream parsing.
       */
      private long startId;
      private long endId;
      private long offset;
      private long length;
      private com.google.protobuf.ByteString data = com.google.protobuf.ByteString.EMPTY;
      
      /**
       * Clears each value with its bit; 0xffffffef is the mask that clears data's 0x10.
       */
      private Builder clearFields() {
        super.clear();
        startId = 0L;
        bitField0 = (bitField0 & 0xfffffffe);
        endId = 0L;
        bitField0 = (bitField0 & 0xfffffffd);
        offset = 0L;
        bitField0 = (bitField0 & 0xfffffffb);
        length = 0L;
        bitField0 = (bitField0 & 0xfffffff7);
        data = com.google.protobuf.ByteString.EMPTY;
        bitField0 = (bitField0 & 0xffffffef);
        return this;
      }
      
      @Override
      public Builder clear() {
        return clearFields();
      }
      
      /**
       * Copies through a built snapshot, so the new builder shares only immutable values with this
       * one.
       */
      private Builder copy() {
        return new Builder().mergeEntry(buildPartialEntry());
      }
      
      @Override
      public Builder clone() {
        return copy();
      }

      /**
       * Performs the same check as the other builders inline; Entry.isInitialized always returns
       * true, so the partial result is returned.
       */
      @Override
      public MessageLite build() {
        Entry result = buildPartialEntry();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result);
        }
        return result;
      }
            
      /**
       * All five values are copied unconditionally, and only the set bits carry over, so an unset
       * data is present as EMPTY with hasData false.
       */
      public Entry buildPartialEntry() {
        Entry result = new Entry(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.startId = startId;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.endId = endId;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.offset = offset;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.length = length;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.data = data;
        result.bitField0 = to_bitField0_;
        return result;
      }
      
      @Override
      public MessageLite buildPartial() {
        return buildPartialEntry();
      }
      
      @Override
      public Entry getDefaultInstanceForType() {
        return Entry.getDefaultInstance();
      }
      
      @Override
      public boolean isInitialized() {
        return true;
      }
                 
      /**
       * Overwrites only the fields present in other. data is taken only when present, and a null
       * value throws NullPointerException before the bit is set.
       */
      public Builder mergeEntry(Entry other) {
        if (other == Entry.getDefaultInstance()) return this;
        if (other.hasStartId()) {
          bitField0 |= 0x00000001;
          startId = other.getStartId();
        }
        if (other.hasEndId()) {
          bitField0 |= 0x00000002;
          endId = other.getEndId();
        }
        if (other.hasOffset()) {
          bitField0 |= 0x00000004;
          offset = other.getOffset();
        }
        if (other.hasLength()) {
          bitField0 |= 0x00000008;
          length = other.getLength();
        }
        if (other.hasData()) {
          com.google.protobuf.ByteString value = other.getData();
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000010;
          data = value;
        }
        return this;
      }

      /**
       * Tags 8, 16, 24 and 32 are fields 1 to 4 as varints, and 42 is field 5 (5 shifted left by
       * 3, OR 2) as length-delimited bytes. A repeated tag keeps its last value.
       */
      private Builder mergeFromStream(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
              bitField0 |= 0x00000001;
              startId = input.readUInt64();
              break;
            }
            case 16: {
              bitField0 |= 0x00000002;
              endId = input.readUInt64();
              break;
            }
            case 24: {
              bitField0 |= 0x00000004;
              offset = input.readUInt64();
              break;
            }
            case 32: {
              bitField0 |= 0x00000008;
              length = input.readUInt64();
              break;
            }
            case 42: {
              bitField0 |= 0x00000010;
              data = input.readBytes();
              break;
            }
          }
        }
      }
      
      @Override
      public GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
        // Casts to Entry; a message of any other type throws ClassCastException.
        return mergeEntry((Entry)other);
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return mergeFromStream(input, extensionRegistry);
      }
    }
    
    /**
     * Starts a builder that holds only the fields prototype has set.
     */
    public static Builder newBuilderFrom(Entry prototype)  {
      return new Builder()
         .mergeEntry(prototype);
    }

    private Entry() {}
    public static Builder newBuilder() { return new Builder(); }

    /**
     * Shared empty instance with every field zero or EMPTY and no bits set.
     */
    private static final Entry defaultInstance = new Entry();
    
    static {
      defaultInstance.startId = 0L;
      defaultInstance.endId = 0L;
      defaultInstance.offset = 0L;
      defaultInstance.length = 0L;
      defaultInstance.data = ByteString.EMPTY;
    }
    
    public static Entry getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    private Entry(Builder builder) {
      super(builder);
    }
    

    /**
     * Presence bits of a built Entry, written once by buildPartialEntry.
     */
    private int bitField0;

    private long startId;
    public boolean hasStartId() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    
    public long getStartId() {
      return startId;
    }
    
    private long endId;
    public boolean hasEndId() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    
    public long getEndId() {
      return endId;
    }
    
    private long offset;
    public boolean hasOffset() {
      return ((bitField0 & 0x00000004) == 0x00000004);
    }
    
    public long getOffset() {
      return offset;
    }
    
    private long length;
    public boolean hasLength() {
      return ((bitField0 & 0x00000008) == 0x00000008);
    }
    
    public long getLength() {
      return length;
    }
    
    private com.google.protobuf.ByteString data;
    public boolean hasData() {
      return ((bitField0 & 0x00000010) == 0x00000010);
    }
    
    /**
     * Returns EMPTY when hasData is false.
     */
    public com.google.protobuf.ByteString getData() {
      return data;
    }
    
    /**
     * Becomes 1 on the first call because Entry has no required fields.
     */
    private int memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the set fields in order 1 to 5 after filling the size cache.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, startId);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, endId);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.writeUInt64(3, offset);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.writeUInt64(4, length);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, data);
      }

    }

    private int memoizedSerializedSize = -1;
    /**
     * For example, startId 1 and endId 2 cost 2 bytes each, and 3 data bytes cost 1 tag + 1 length
     * + 3 = 5, for a total of 9.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, startId);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, endId);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(3, offset);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(4, length);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, data);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public MessageLite.Builder newBuilderForType() { return newBuilder(); }
    @Override
    public MessageLite.Builder toBuilder() { return newBuilderFrom(this); }

    
  }

  public interface EntryOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message holding a repeated field 1 of nested Batch messages.
   */
  public static final class BatchList extends GeneratedMessageLite
      implements BatchListOrBuilder {
    public static final class Builder extends GeneratedMessageLite.Builder
        implements BatchListOrBuilder {
      private Builder() {

      }

      /**
       * Bit 0x1 here only marks batches as an ArrayList owned by this builder; it is not a
       * presence flag.
       */
      private int bitField0;

      /**
       * Starts as the immutable empty list; additions go through ensureBatchesIsMutable.
       */
      private java.util.List<Batch> batches = java.util.Collections.emptyList();
      
      /**
       * Resetting the list together with the ownership bit makes the next add allocate a fresh
       * ArrayList.
       */
      private Builder clearFields() {
        super.clear();
        batches = java.util.Collections.emptyList();
        bitField0 = (bitField0 & 0xfffffffe);
        return this;
      }
      
      @Override
      public Builder clear() {
        return clearFields();
      }
      
      /**
       * buildPartialBatchList also freezes this builder's list, so afterwards both builders share
       * it read-only and copy it on their next add.
       */
      private Builder copy() {
        return new Builder().mergeBatchList(buildPartialBatchList());
      }
      
      @Override
      public Builder clone() {
        return copy();
      }

      @Override
      public MessageLite build() {
        
        BatchList result = buildPartialBatchList();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result);
        }
        return result;
      }
      
      /**
       * Used only by parseFrom. It turns the uninitialised-message error into
       * InvalidProtocolBufferException, but since isInitialized always returns true, it returns
       * the built list.
       */
      private BatchList buildParsed() throws InvalidProtocolBufferException {
        BatchList result = buildPartialBatchList();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
      }
            
      /**
       * Hands the list to the message, wrapping it unmodifiable and dropping ownership when the
       * builder owned it. BatchList keeps no presence bits of its own.
       */
      private BatchList buildPartialBatchList() {
        BatchList result = new BatchList(this);
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          batches = java.util.Collections.unmodifiableList(batches);
          bitField0 = (bitField0 & 0xfffffffe);
        }
        result.batches = batches;
        return result;
      }
      
      @Override
      public MessageLite buildPartial() {
        return buildPartialBatchList();
      }
      
      @Override
      public BatchList getDefaultInstanceForType() {
        return BatchList.getDefaultInstance();
      }
      
      @Override
      public boolean isInitialized() {
        return true;
      }
                 
      /**
       * Appends other's batches, or adopts other's list by reference when this builder's list is
       * still empty. For example, [a] merged with [b, c] gives [a, b, c].
       */
      public Builder mergeBatchList(BatchList other) {
        if (other == BatchList.getDefaultInstance()) return this;
        if (!other.batches.isEmpty()) {
          if (batches.isEmpty()) {
            batches = other.batches;
            bitField0 = (bitField0 & 0xfffffffe);
          } else {
            ensureBatchesIsMutable();
            batches.addAll(other.batches);
          }
          
        }
        
        return this;
      }

      /**
       * Copies the list into a new ArrayList on the first write and marks it owned; repeat calls
       * do nothing.
       */
      private void ensureBatchesIsMutable() {
        if (!((bitField0 & 0x00000001) == 0x00000001)) {
          batches = new java.util.ArrayList<Batch>(batches);
          bitField0 |= 0x00000001;
        }
      }

      /**
       * Loops over tags until end of input or an end-group tag, collecting each nested Batch in
       * stream order.
       */
      private Builder mergeFromStream(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
            // Tag 10 is field 1, length-delimited. readMessage reads the length prefix and parses
            // only that many bytes into the sub-builder. buildPartialBatch then skips the
            // initialisation check and the batch is appended.
            case 10: {
              Batch.Builder subBuilder = Batch.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              Batch batch = subBuilder.buildPartialBatch();
              ensureBatchesIsMutable();
              batches.add(batch);
              break;
            }
          }
        }
      }
      
      @Override
      public GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
        return mergeBatchList((BatchList)other);
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return mergeFromStream(input, extensionRegistry);
      }
    }

    /**
     * BatchList has no public newBuilder; builders come from newBuilderForType, toBuilder or
     * parseFrom.
     */
    private BatchList() {}

    /**
     * Shared empty instance with the immutable empty batch list.
     */
    private static final BatchList defaultInstance = new BatchList();
    
    static {
      defaultInstance.batches = Collections.emptyList();
    }
    
    public static BatchList getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    private BatchList(Builder builder) {
      super(builder);
    }
    

    /**
     * After build this is either the immutable empty list or an unmodifiable list of Batch
     * messages.
     */
    private java.util.List<Batch> batches;
    /**
     * Returns the stored list itself; callers cannot add to it.
     */
    public java.util.List<Batch> getBatchesList() {
      return batches;
    }
    
    /**
     * Becomes 1 on the first call because nothing in BatchList is required.
     */
    private int memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each batch as a length-delimited field 1; writeMessage writes the nested size before
     * the batch bytes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < batches.size(); i++) {
        output.writeMessage(1, batches.get(i));
      }

    }

    private int memoizedSerializedSize = -1;
    /**
     * computeMessageSize counts the tag, the length varint and the nested size. For example, a
     * batch serialising to 5 bytes adds 1+1+5=7.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < batches.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, batches.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    
    /**
     * The library's mergeFrom(byte[]) wraps the array in a CodedInputStream and runs
     * mergeFromStream. Malformed or truncated input raises InvalidProtocolBufferException. An
     * empty array yields a BatchList with an empty batch list.
     */
    public static BatchList parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return ((Builder) new Builder().mergeFrom(data))
          .buildParsed();
    }
    

    @Override
    public MessageLite.Builder newBuilderForType() { return new Builder(); }
    /**
     * The new builder initially shares this message's unmodifiable list and copies it on its first
     * add.
     */
    @Override
    public MessageLite.Builder toBuilder() { return new Builder().mergeBatchList(this); }

    
  }

  public interface BatchListOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with optional content bytes (field 1), repeated Entry messages (field 2) and repeated
   * unsigned 64-bit ids (field 3).
   */
  public static final class Batch extends GeneratedMessageLite
      implements BatchOrBuilder {
    public static final class Builder extends GeneratedMessageLite.Builder
        implements BatchOrBuilder {
      private Builder() {

      }

      /**
       * Bit 0x1 marks content as present. Bits 0x2 and 0x4 mark entries and ids as ArrayLists
       * owned by this builder, not as presence.
       */
      private int bitField0;

      private com.google.protobuf.ByteString content = com.google.protobuf.ByteString.EMPTY;
      private java.util.List<Entry> entries = java.util.Collections.emptyList();
      private java.util.List<Long> ids = java.util.Collections.emptyList();
      
      /**
       * Content, both lists and all three bits reset together, so later list additions allocate
       * fresh ArrayLists.
       */
      private Builder clearFields() {
        super.clear();
        content = com.google.protobuf.ByteString.EMPTY;
        bitField0 = (bitField0 & 0xfffffffe);
        entries = java.util.Collections.emptyList();
        bitField0 = (bitField0 & 0xfffffffd);
        ids = java.util.Collections.emptyList();
        bitField0 = (bitField0 & 0xfffffffb);
        return this;
      }
      
      @Override
      public Builder clear() {
        return clearFields();
      }
      
      /**
       * buildPartialBatch freezes both lists here as a side effect, so the two builders share them
       * read-only until each one copies on write.
       */
      private Builder copy() {
        return new Builder().mergeBatch(buildPartialBatch());
      }
      
      @Override
      public Builder clone() {
        return copy();
      }

      @Override
      public MessageLite build() {
        
        Batch result = buildPartialBatch();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result);
        }
        return result;
      }
            
      /**
       * Only content's bit 0x1 is carried to the message. Each owned list is wrapped unmodifiable
       * and released, so later builder edits cannot reach the built Batch.
       */
      public Batch buildPartialBatch() {
        Batch result = new Batch(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.content = content;
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          entries = java.util.Collections.unmodifiableList(entries);
          bitField0 = (bitField0 & 0xfffffffd);
        }
        result.entries = entries;
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          ids = java.util.Collections.unmodifiableList(ids);
          bitField0 = (bitField0 & 0xfffffffb);
        }
        result.ids = ids;
        result.bitField0 = to_bitField0_;
        return result;
      }
      
      @Override
      public MessageLite buildPartial() {
        return buildPartialBatch();
      }
      
      @Override
      public Batch getDefaultInstanceForType() {
        return Batch.getDefaultInstance();
      }
      
      @Override
      public boolean isInitialized() {
        return true;
      }
                 
      /**
       * Overwrites content when other has it, rejecting null first. Entries and ids are appended,
       * or adopted by reference when this builder's list is empty, with the ownership bit cleared
       * so a later add copies the list.
       */
      public Builder mergeBatch(Batch other) {
        if (other == Batch.getDefaultInstance()) return this;
        if (other.hasContent()) {
          com.google.protobuf.ByteString value = other.getContent();
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000001;
          content = value;
        }
        if (!other.entries.isEmpty()) {
          if (entries.isEmpty()) {
            entries = other.entries;
            bitField0 = (bitField0 & 0xfffffffd);
          } else {
            ensureEntriesIsMutable();
            entries.addAll(other.entries);
          }
          
        }
        if (!other.ids.isEmpty()) {
          if (ids.isEmpty()) {
            ids = other.ids;
            bitField0 = (bitField0 & 0xfffffffb);
          } else {
            ensureIdsIsMutable();
            ids.addAll(other.ids);
          }
          
        }
        return this;
      }

      /**
       * Copies entries into a new ArrayList on the first write and sets 0x2; later calls do
       * nothing.
       */
      private void ensureEntriesIsMutable() {
        if (!((bitField0 & 0x00000002) == 0x00000002)) {
          entries = new java.util.ArrayList<Entry>(entries);
          bitField0 |= 0x00000002;
        }
      }
      /**
       * Same copy-on-first-write rule for ids, tracked by bit 0x4.
       */
      private void ensureIdsIsMutable() {
        if (!((bitField0 & 0x00000004) == 0x00000004)) {
          ids = new java.util.ArrayList<Long>(ids);
          bitField0 |= 0x00000004;
        }
      }

      /**
       * Recognises content, nested entries and both encodings of ids; other fields are skipped,
       * and an end-group tag stops the loop.
       */
      private Builder mergeFromStream(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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
            // Tag 10 is field 1, length-delimited: content, with the last occurrence kept.
            case 10: {
              bitField0 |= 0x00000001;
              content = input.readBytes();
              break;
            }
            // Tag 18 is field 2: a nested Entry parsed within its length prefix, built without the
            // initialisation check and appended.
            case 18: {
              Entry.Builder subBuilder = Entry.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              Entry entry = subBuilder.buildPartialEntry();
              ensureEntriesIsMutable();
              entries.add(entry);
              break;
            }
            // Tag 24 is field 3 unpacked: one id appended per tag.
            case 24: {
              ensureIdsIsMutable();
              ids.add(input.readUInt64());
              break;
            }
            // Tag 26 (3 shifted left by 3, OR 2) is field 3 packed. The varints are read until the
            // pushed limit is reached, then popLimit restores the outer limit so later fields
            // still parse.
            case 26: {
              // packed encoding of the repeated ids
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              while (input.getBytesUntilLimit() > 0) {
                long value = input.readUInt64();
                ensureIdsIsMutable();
                ids.add(value);
              }
              input.popLimit(limit);
              break;
            }
          }
        }
      }
      
      @Override
      public GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
        return mergeBatch((Batch)other);
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return mergeFromStream(input, extensionRegistry);
      }
    }

    /**
     * Instances come only from the Builder or the default instance.
     */
    private Batch() {}
    public static Builder newBuilder() { return new Builder(); }

    /**
     * Shared empty instance: content EMPTY, both lists empty, no bits set.
     */
    private static final Batch defaultInstance = new Batch();
    
    static {
      defaultInstance.content = ByteString.EMPTY;
      defaultInstance.entries = Collections.emptyList();
      defaultInstance.ids = Collections.emptyList();
    }
    
    public static Batch getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    private Batch(Builder builder) {
      super(builder);
    }
    

    /**
     * Holds only the content presence bit (0x1) after build.
     */
    private int bitField0;

    private com.google.protobuf.ByteString content;
    public boolean hasContent() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    
    /**
     * Returns EMPTY when hasContent is false.
     */
    public com.google.protobuf.ByteString getContent() {
      return content;
    }
    
    private java.util.List<Entry> entries;
    /**
     * Returns the stored list itself, which is unmodifiable or the immutable empty list.
     */
    public java.util.List<Entry> getEntriesList() {
      return entries;
    }
    
    /**
     * Filled from the builder at build time and read by writeTo and getSerializedSize.
     */
    private java.util.List<Long> ids;
    
    /**
     * Becomes 1 on the first call because Batch has no required fields.
     */
    private int memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes content if set, then each entry as field 2, then each id unpacked under tag 24,
     * matching the one-byte-per-tag count in getSerializedSize.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, content);
      }
      for (int i = 0; i < entries.size(); i++) {
        output.writeMessage(2, entries.get(i));
      }
      for (int i = 0; i < ids.size(); i++) {
        output.writeUInt64(3, ids.get(i));
      }

    }

    private int memoizedSerializedSize = -1;
    /**
     * For example, 2 content bytes cost 1+1+2=4, one entry that serialises to 4 bytes costs
     * 1+1+4=6, and ids [1, 2] cost 2 value bytes plus 2 tag bytes; the total is 14.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, content);
      }
      for (int i = 0; i < entries.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, entries.get(i));
      }
      {
        int dataSize = 0;
        for (int i = 0; i < ids.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeUInt64SizeNoTag(ids.get(i));
        }
        size += dataSize;
        // Tag 24 fits in one varint byte, so each id adds exactly one tag byte.
        size += 1 * ids.size();
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public MessageLite.Builder newBuilderForType() { return newBuilder(); }
    /**
     * The new builder initially shares this message's lists and copies each one on its first add.
     */
    @Override
    public MessageLite.Builder toBuilder() { return newBuilder().mergeBatch(this); }

    
  }

  /**
   * Marker interface with no methods of its own.
   */
  public interface BatchOrBuilder extends MessageLiteOrBuilder {
  }

}
