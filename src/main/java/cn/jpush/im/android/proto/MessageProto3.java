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

/*
 * Protocol buffer lite messages of the IM protocol.
 */
public final class MessageProto3 {

  public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {
  }

  public interface RecordOrBuilder extends MessageLiteOrBuilder {
  }

  public interface EntryOrBuilder extends MessageLiteOrBuilder {
  }

  public interface ItemOrBuilder extends MessageLiteOrBuilder {
  }

  public interface ElementOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with optional fields 1 start time and 2 end time (both uint64), 3 count (int32) and 4
   * payload (bytes). Bits 0x1, 0x2, 0x4 and 0x8 of bitField0 record which fields are present, and
   * only present fields are serialized.
   */
  public static final class ProfileInfo extends
      GeneratedMessageLite implements ProfileInfoOrBuilder {
    private static final ProfileInfo defaultInstance = new ProfileInfo();
    private int bitField0;
    private long startTime_;
    private long endTime_;
    private int count_;
    private ByteString payload_;
    /**
     * Tri-state caches where -1 means not yet computed. The message does not change after build,
     * so each value is computed once.
     */
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      // The default instance has every field at its zero value and no presence bit set, so every
      // has method returns false on it.
      defaultInstance.startTime_ = 0L;
      defaultInstance.endTime_ = 0L;
      defaultInstance.count_ = 0;
      defaultInstance.payload_ = ByteString.EMPTY;
    }

    private ProfileInfo() {}

    private ProfileInfo(Builder builder) {
      super(builder);
    }

    public static Builder newBuilder(ProfileInfo prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static ProfileInfo getDefaultInstance() {
      return defaultInstance;
    }

    public static Builder newBuilder() { return Builder.create(); }

    public final boolean hasStartTime() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public final long getStartTime() {
      return startTime_;
    }

    public final boolean hasEndTime() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    public final long getEndTime() {
      return endTime_;
    }

    public final boolean hasCount() {
      return ((bitField0 & 0x00000004) == 0x00000004);
    }
    public final int getCount() {
      return count_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        // uint64 encoding treats the long as unsigned, so a negative value takes the full 10
        // varint bytes.
        size += CodedOutputStream.computeUInt64Size(1, startTime_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeUInt64Size(2, endTime_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        // A negative int32 is sign-extended to 64 bits and takes 10 bytes.
        size += CodedOutputStream.computeInt32Size(3, count_);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeBytesSize(4, payload_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public final boolean hasPayload() {
      return ((bitField0 & 0x00000008) == 0x00000008);
    }
    public final ByteString getPayload() {
      return payload_;
    }

    /**
     * No field is required, so this is always true. The memo only skips the check on later calls.
     */
    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return Builder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      return Builder.create().mergeFrom(this);
    }

    /**
     * Java serialization goes through the superclass's replacement object.
     */
    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in field-number order, the same set of fields summed in
      // getSerializedSize.
      getSerializedSize();
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, startTime_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, endTime_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, count_);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, payload_);
      }
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder
        implements ProfileInfoOrBuilder {
      private int bitField0;
      private long startTime_;
      private long endTime_;
      private int count_;
      private ByteString payload_ = ByteString.EMPTY;

      private Builder() {}

      private Builder mergeFromInput(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        while (true) {
          // readTag returns 0 at end of input, which ends the message. Each tag is field number <<
          // 3 | wire type: 8, 16 and 24 are fields 1 to 3 as varints, and 34 is field 4
          // length-delimited (4 << 3 | 2).
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Tags not listed go to parseUnknownField. It returns false on an end-group tag,
              // which also ends this message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // A field seen again overwrites the earlier value, so the last occurrence wins.
              bitField0 |= 0x00000001;
              startTime_ = input.readUInt64();
              break;
            }
            case 16: {
              bitField0 |= 0x00000002;
              endTime_ = input.readUInt64();
              break;
            }
            case 24: {
              bitField0 |= 0x00000004;
              count_ = input.readInt32();
              break;
            }
            case 34: {
              bitField0 |= 0x00000008;
              payload_ = input.readBytes();
              break;
            }
          }
        }
      }

      private static Builder create() {
        return new Builder();
      }

      private Builder clearFields() {
        super.clear_2();
        startTime_ = 0L;
        bitField0 &= ~0x00000001;
        endTime_ = 0L;
        bitField0 &= ~0x00000002;
        count_ = 0;
        bitField0 &= ~0x00000004;
        payload_ = ByteString.EMPTY;
        bitField0 &= ~0x00000008;
        return this;
      }

      private Builder copy() {
        return new Builder().mergeFrom(buildPartialMessage());
      }

      /**
       * Only fields present in other overwrite this builder. Absent ones keep their current values
       * and presence.
       */
      public final Builder mergeFrom(ProfileInfo other) {
        // The default instance has no field present, so merging it changes nothing.
        if (other == ProfileInfo.getDefaultInstance()) return this;
        if (other.hasStartTime()) {
          long value = other.getStartTime();
          bitField0 |= 0x00000001;
          startTime_ = value;
        }
        if (other.hasEndTime()) {
          long value = other.getEndTime();
          bitField0 |= 0x00000002;
          endTime_ = value;
        }
        if (other.hasCount()) {
          int value = other.getCount();
          bitField0 |= 0x00000004;
          count_ = value;
        }
        if (other.hasPayload()) {
          ByteString value = other.getPayload();
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000008;
          payload_ = value;
        }
        return this;
      }

      /**
       * Values are copied whether or not they are set. Unset fields carry the builder's zero
       * defaults, and only the presence bits tell them apart from explicit zeros.
       */
      public final ProfileInfo buildPartialMessage() {
        int toBitField = 0;
        ProfileInfo result = new ProfileInfo(this);
        int fromBitField = bitField0;
        if ((fromBitField & 0x00000001) == 0x00000001) {
          toBitField = 0x00000001;
        }
        result.startTime_ = startTime_;
        if ((fromBitField & 0x00000002) == 0x00000002) {
          toBitField |= 0x00000002;
        }
        result.endTime_ = endTime_;
        if ((fromBitField & 0x00000004) == 0x00000004) {
          toBitField |= 0x00000004;
        }
        result.count_ = count_;
        if ((fromBitField & 0x00000008) == 0x00000008) {
          toBitField |= 0x00000008;
        }
        result.payload_ = payload_;
        result.bitField0 = toBitField;
        return result;
      }

      @Override
      public final MessageLite build() {
        // isInitialized is always true, so this never throws.
        ProfileInfo returnMe = buildPartialMessage();
        if (!returnMe.isInitialized()) {
          throw newUninitializedMessageException(returnMe);
        }
        return returnMe;
      }

      @Override
      public final MessageLite buildPartial() {
        return buildPartialMessage();
      }

      @Override
      public final GeneratedMessageLite.Builder clear_2() {
        return clearFields();
      }

      @Override
      public final MessageLite.Builder clear() {
        return clearFields();
      }

      /**
       * Every clone variant returns an independent builder made through copy().
       */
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
        return ProfileInfo.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return ProfileInfo.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFrom((ProfileInfo) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }
    }
  }

  public interface ProfileInfoOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with optional fields 1 sequence number (uint64), 2 retry count (int32) and 3 data
   * (bytes), tracked by presence bits 0x1, 0x2 and 0x4.
   */
  public static final class Packet extends
      GeneratedMessageLite implements PacketOrBuilder {
    private static final Packet defaultInstance = new Packet();
    private int bitField0;
    private long sequenceNumber_;
    private int retryCount_;
    private ByteString data_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      defaultInstance.sequenceNumber_ = 0L;
      defaultInstance.retryCount_ = 0;
      defaultInstance.data_ = ByteString.EMPTY;
    }

    private Packet() {}

    private Packet(Builder builder) {
      super(builder);
      int unusedFlags = 4 | 6;
    }

    public static Builder newBuilder(Packet prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public static Packet getDefaultInstance() {
      return defaultInstance;
    }

    public static Builder newBuilder() { return Builder.create(); }

    public final boolean hasSequenceNumber() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public final long getSequenceNumber() {
      return sequenceNumber_;
    }

    public final boolean hasRetryCount() {
      if ((bitField0 & 0x00000002) == 0x00000002) {
        int unusedShift = 6 >> 1 >> 6;
        return true;
      }
      return false;
    }
    public final int getRetryCount() {
      return retryCount_;
    }

    public final boolean hasData() {
      return ((bitField0 & 0x00000004) == 0x00000004);
    }
    public final ByteString getData() {
      return data_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeUInt64Size(1, sequenceNumber_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeInt32Size(2, retryCount_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeBytesSize(3, data_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return Builder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      return Builder.create().mergeFrom(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      int unusedMask = (5 ^ 0) & 1;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, sequenceNumber_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, retryCount_);
      }
      int unusedFlags = 2 ^ 4 | 2;
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, data_);
      }
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder
        implements PacketOrBuilder {
      private int bitField0;
      private long sequenceNumber_;
      private int retryCount_;
      private ByteString data_ = ByteString.EMPTY;

      private Builder() {}

      private Builder mergeFromInput(
          CodedInputStream input,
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
              bitField0 |= 0x00000001;
              sequenceNumber_ = input.readUInt64();
              break;
            }
            case 16: {
              bitField0 |= 0x00000002;
              retryCount_ = input.readInt32();
              break;
            }
            // Tag 26 is field 3, length-delimited (3 << 3 | 2).
            case 26: {
              bitField0 |= 0x00000004;
              data_ = input.readBytes();
              break;
            }
          }
        }
      }

      private static Builder create() {
        return new Builder();
      }

      private Builder clearFields() {
        super.clear_2();
        sequenceNumber_ = 0L;
        bitField0 &= ~0x00000001;
        retryCount_ = 0;
        bitField0 &= ~0x00000002;
        data_ = ByteString.EMPTY;
        bitField0 &= ~0x00000004;
        return this;
      }

      private Builder copy() {
        return new Builder().mergeFrom(buildPartialMessage());
      }

      /**
       * Marks the field present even for 0, so an explicit 0 is serialized as 2 bytes: tag and
       * value.
       */
      public final Builder setRetryCount(int value) {
        bitField0 |= 0x00000002;
        retryCount_ = value;
        return this;
      }

      public final Builder setSequenceNumber(long value) {
        bitField0 |= 0x00000001;
        sequenceNumber_ = value;
        return this;
      }

      /**
       * Goes through the setters, so presence bits and the null check on data apply as for direct
       * calls.
       */
      public final Builder mergeFrom(Packet other) {
        if (other == Packet.getDefaultInstance()) return this;
        if (other.hasSequenceNumber()) {
          setSequenceNumber(other.getSequenceNumber());
        }
        if (other.hasRetryCount()) {
          setRetryCount(other.getRetryCount());
        }
        if (other.hasData()) {
          setData(other.getData());
        }
        return this;
      }

      /**
       * Rejects null so data_ is never null. An empty ByteString still marks the field present and
       * is written as tag plus zero length, 2 bytes.
       */
      public final Builder setData(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        int unusedMask = 6 ^ 4;
        bitField0 |= 0x00000004;
        data_ = value;
        return this;
      }

      /**
       * Throws only if isInitialized fails, and it cannot fail because no field is required.
       */
      public final Packet buildMessage() {
        Packet returnMe = buildPartialMessage();
        if (!returnMe.isInitialized()) {
          throw newUninitializedMessageException(returnMe);
        }
        return returnMe;
      }

      public final Packet buildPartialMessage() {
        int toBitField = 0;
        Packet result = new Packet(this);
        int fromBitField = bitField0;
        if ((fromBitField & 0x00000001) == 0x00000001) {
          toBitField = 0x00000001;
        }
        result.sequenceNumber_ = sequenceNumber_;
        if ((fromBitField & 0x00000002) == 0x00000002) {
          toBitField |= 0x00000002;
        }
        result.retryCount_ = retryCount_;
        if ((fromBitField & 0x00000004) == 0x00000004) {
          toBitField |= 0x00000004;
        }
        result.data_ = data_;
        result.bitField0 = toBitField;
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
        return clearFields();
      }

      @Override
      public final MessageLite.Builder clear() {
        return clearFields();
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
        return Packet.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return Packet.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFrom((Packet) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }
    }
  }

  public interface PacketOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with optional token (field 1, bytes), repeated MessageSync entries (field 2) and
   * repeated uint64 values (field 3). Only the token has a presence bit. Lists are serialized
   * element by element, and an empty list writes nothing.
   */
  public static final class Batch extends
      GeneratedMessageLite implements BatchOrBuilder {
    private static final Batch defaultInstance = new Batch();
    private int bitField0;
    private ByteString token_;
    private List<MessageSync> entries_;
    private List<Long> values_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      defaultInstance.token_ = ByteString.EMPTY;
      defaultInstance.entries_ = Collections.emptyList();
      defaultInstance.values_ = Collections.emptyList();
    }

    private Batch() {}

    private Batch(Builder builder) {
      super(builder);
    }

    public static Batch getDefaultInstance() {
      return defaultInstance;
    }

    public static Builder newBuilder() { return Builder.create(); }

    public final boolean hasToken() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public final ByteString getToken() {
      return token_;
    }

    /**
     * Lists in a built Batch are the immutable empty list or read-only views. Adding to them
     * throws UnsupportedOperationException.
     */
    public final List<MessageSync> getEntriesList() {
      return entries_;
    }

    public final List<Long> getValuesList() {
      return values_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, token_);
      }
      for (MessageSync element : getEntriesList()) {
        // computeMessageSize includes the tag and the length prefix of each nested entry.
        size += CodedOutputStream.computeMessageSize(2, element);
      }
      {
        int dataSize = 0;
        // Values are written unpacked, one tag per element, so each one costs its varint plus one
        // tag byte (tag 24 fits in a byte). Example: values [1, 300] take 1 + 2 data bytes plus 2
        // tag bytes, 5 in all.
        for (long element : getValuesList()) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(element);
        }
        size += dataSize;
        size += 1 * getValuesList().size();
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return Builder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      return Builder.create().mergeFrom(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computing the size first caches the sizes of nested entries, which writeMessage uses as
      // their length prefixes.
      getSerializedSize();
      int unusedMask = 2 & 7;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, token_);
      }
      for (MessageSync element : getEntriesList()) {
        output.writeMessage(2, element);
      }
      // One tag per element, matching the unpacked size above. The parser accepts this form and
      // the packed form.
      for (long element : getValuesList()) {
        output.writeUInt64(3, element);
      }
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder
        implements BatchOrBuilder {
      private int bitField0;
      private ByteString token_ = ByteString.EMPTY;
      private List<MessageSync> entries_ = Collections.emptyList();
      private List<Long> values_ = Collections.emptyList();

      private Builder() {}

      private Builder mergeFromInput(
          CodedInputStream input,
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
            case 10: {
              bitField0 |= 0x00000001;
              token_ = input.readBytes();
              break;
            }
            // Tag 18 is field 2, length-delimited (2 << 3 | 2). Each occurrence appends one
            // MessageSync. The nested message is built partially, so it is not checked for
            // initialization.
            case 18: {
              MessageSync.Builder subBuilder = MessageSync.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              MessageSync entry = subBuilder.buildPartialMessage();
              ensureEntriesIsMutable();
              entries_.add(entry);
              break;
            }
            // Tag 24 is field 3 as a single varint, and tag 26 below is the same field packed.
            // Both forms append to values_, so a stream may mix them.
            case 24: {
              ensureValuesIsMutable();
              values_.add(Long.valueOf(input.readUInt64()));
              break;
            }
            case 26: {
              // packed encoding of the values field
              int limit = input.pushLimit(input.readRawVarint32());
              // Reads varints until the pushed limit is reached, and a packed run of length 0 adds
              // nothing. popLimit then restores the enclosing limit so later fields of this
              // message keep parsing.
              while (input.getBytesUntilLimit() > 0) {
                long value = input.readUInt64();
                ensureValuesIsMutable();
                values_.add(Long.valueOf(value));
              }
              input.popLimit(limit);
              break;
            }
          }
        }
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Clearing bits 0x2 and 0x4 marks the fresh empty lists as shared, so the next add allocates
       * a new ArrayList.
       */
      private Builder clearFields() {
        super.clear_2();
        token_ = ByteString.EMPTY;
        bitField0 &= ~0x00000001;
        entries_ = Collections.emptyList();
        bitField0 &= ~0x00000002;
        values_ = Collections.emptyList();
        bitField0 &= ~0x00000004;
        return this;
      }

      /**
       * buildPartialMessage freezes this builder's lists, so the copy and this builder share
       * read-only lists and each copies on its next add.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartialMessage());
      }

      /**
       * Bit 0x2 means entries_ is an ArrayList owned by this builder. Without it the list may be
       * the shared empty list or one taken from a built message, so it is copied before the first
       * write.
       */
      private void ensureEntriesIsMutable() {
        if ((bitField0 & 0x00000002) != 0x00000002) {
          entries_ = new ArrayList<>(entries_);
          int flags = bitField0 | 0x00000002;
          int unusedMask = 0 ^ 3;
          bitField0 = flags;
        }
      }

      /**
       * Same ownership rule as entries, using bit 0x4.
       */
      private void ensureValuesIsMutable() {
        if ((bitField0 & 0x00000004) != 0x00000004) {
          values_ = new ArrayList<>(values_);
          bitField0 |= 0x00000004;
        }
      }

      public final Builder mergeFrom(Batch other) {
        if (other == Batch.getDefaultInstance()) return this;
        if (other.hasToken()) {
          ByteString value = other.getToken();
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000001;
          token_ = value;
        }
        // If this builder has no entries yet, other's list is adopted by reference and the bit
        // cleared to mark it shared, so any later add copies it first. Otherwise other's entries
        // are appended after the existing ones.
        if (!other.entries_.isEmpty()) {
          if (entries_.isEmpty()) {
            entries_ = other.entries_;
            bitField0 &= ~0x00000002;
          } else {
            ensureEntriesIsMutable();
            entries_.addAll(other.entries_);
          }
        }
        // Same adopt-or-append rule as for entries.
        if (!other.values_.isEmpty()) {
          if (values_.isEmpty()) {
            values_ = other.values_;
            bitField0 &= ~0x00000004;
            int unusedFlags = 7 | 6;
          } else {
            ensureValuesIsMutable();
            values_.addAll(other.values_);
          }
        }
        return this;
      }

      public final Batch buildPartialMessage() {
        int toBitField = 0;
        Batch result = new Batch(this);
        if ((bitField0 & 0x00000001) == 0x00000001) {
          toBitField = 0x00000001;
        }
        result.token_ = token_;
        // Hands the list to the message as a read-only view and clears the bit, so the next add on
        // this builder copies first instead of changing the built message's list. toBitField
        // carries only the token bit, since the message has no presence bits for lists.
        if ((bitField0 & 0x00000002) == 0x00000002) {
          entries_ = Collections.unmodifiableList(entries_);
          bitField0 &= ~0x00000002;
        }
        result.entries_ = entries_;
        if ((bitField0 & 0x00000004) == 0x00000004) {
          values_ = Collections.unmodifiableList(values_);
          int flags = bitField0;
          int unusedShift = 7 >> 3;
          bitField0 = flags & ~0x00000004;
        }
        result.values_ = values_;
        result.bitField0 = toBitField;
        return result;
      }

      @Override
      public final MessageLite build() {
        Batch returnMe = buildPartialMessage();
        if (!returnMe.isInitialized()) {
          throw newUninitializedMessageException(returnMe);
        }
        return returnMe;
      }

      @Override
      public final MessageLite buildPartial() {
        return buildPartialMessage();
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
        return Batch.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return Batch.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFrom((Batch) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }
    }
  }

  public interface BatchOrBuilder extends MessageLiteOrBuilder {
  }
}
