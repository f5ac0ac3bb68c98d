/*
 * Defines protocol buffer lite messages that encode themselves as protobuf wire data and decode
 * from it, each paired with a builder that collects field values before a message is made. A
 * builder keeps a bit mask of which optional fields were set; its parse loop reads tags from a
 * CodedInputStream into fields, and its build methods copy the values and set bits into a new
 * message, which is not changed afterwards. Messages other than MessageSync cache their encoded
 * size in memoizedSerializedSize, and writeTo fills that cache before writing. Repeated fields
 * share one list between a builder and the messages it builds: building wraps the list as
 * unmodifiable and drops the builder's ownership bit, so the builder's next add copies the list
 * first. Messages nest: AckInfo holds an Envelope and a BooleanFlagsMessage, Envelope holds a
 * ContentInfo, Payload holds AckInfo lists, and Batch, BatchMessage, MessageList and MemberList
 * hold lists of other messages.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Protocol buffer lite messages of the IM protocol.
 */
@SuppressWarnings("serial")
public final class MessageProto3 {

  /**
   * Declares no methods; Envelope and EnvelopeBuilder implement it, so it only names a type the
   * two share.
   */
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
   * Message with four optional fields: field 1 startTime_ and field 2 endTime_ as uint64, field 3
   * count_ as int32 and field 4 payload_ as bytes. Bits 0x1, 0x2, 0x4 and 0x8 of bitField0 record,
   * in that order, which fields were set, and only set fields are sized and written.
   */
  public static final class ProfileInfo extends
      GeneratedMessageLite implements ProfileInfoOrBuilder {
    /**
     * Shared empty message that the static block below fills with defaults. Builder.mergeFrom
     * compares against it by identity and returns at once, since it has no bits set.
     */
    private static final ProfileInfo defaultInstance = new ProfileInfo();
    /**
     * Presence mask that buildPartialMessage copies from the builder; a field whose bit is clear
     * still holds a value but is left out of the encoding.
     */
    private int bitField0;
    private long startTime_;
    private long endTime_;
    private int count_;
    private ByteString payload_;
    /**
     * Three states: -1 before the first check, 1 once checked and initialized. No field here is
     * required, so the first call to isInitialized stores 1.
     */
    private int memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; getSerializedSize stores the byte count here. Fields are only
     * assigned while the message is built, so the cached value stays valid for the message's life.
     */
    private int memoizedSerializedSize = -1;

    static {
      defaultInstance.startTime_ = 0L;
      defaultInstance.endTime_ = 0L;
      defaultInstance.count_ = 0;
      // The bytes default is the shared empty ByteString rather than null, so getPayload on the
      // default message returns an empty value that can be sized and written.
      defaultInstance.payload_ = ByteString.EMPTY;
    }

    private ProfileInfo() {}

    /**
     * Only buildPartialMessage calls this, and it assigns every field right after construction.
     */
    private ProfileInfo(Builder builder) {
      super(builder);
    }

    /**
     * Starts from a fresh builder and merges prototype in, so only fields prototype has set are
     * copied; its unset fields stay unset in the builder.
     */
    public static Builder newBuilder(ProfileInfo prototype) {
      return Builder.create().mergeFrom(prototype);
    }

    public static ProfileInfo getDefaultInstance() {
      return defaultInstance;
    }

    public static Builder newBuilder() { return Builder.create(); }

    /**
     * Tests bit 0x1; getStartTime alone cannot tell an unset field from one set to 0.
     */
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

    /**
     * Sums the size of each set field, tag plus value, and memoizes it. Example: startTime_ = 300
     * set alone needs a 1-byte tag and a 2-byte varint, so 3; an unset field adds nothing.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeUInt64Size(1, startTime_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeUInt64Size(2, endTime_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeInt32Size(3, count_);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        // Bytes fields count a tag, a length varint and the bytes: a 5-byte payload_ costs 1 + 1 +
        // 5 = 7.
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
     * Returns the cached answer when there is one; otherwise stores 1 and returns true, since no
     * field is required.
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

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Writes set fields in field-number order, the same fields getSerializedSize counted, so the
     * written length matches the reported size.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache before any bytes go out; the returned number is not needed here.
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

    /**
     * Mutable collector for ProfileInfo fields. Its bitField0 uses the same bit per field as the
     * message; the parser and mergeFrom set bits, clearFields drops them and buildPartialMessage
     * copies them over.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder
        implements ProfileInfoOrBuilder {
      private int bitField0;
      private long startTime_;
      private long endTime_;
      private int count_;
      /**
       * Starts as the empty ByteString so an unset payload copied into a message is never null.
       */
      private ByteString payload_ = ByteString.EMPTY;

      private Builder() {}

      /**
       * Reads tags until tag 0, the end of input, or an end-group tag. A tag is the field number
       * shifted left by 3 ORed with the wire type: 8 is field 1 varint, 16 field 2, 24 field 3,
       * and 34 is field 4 length-delimited. A field seen twice keeps the later value.
       */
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
              // parseUnknownField skips the field's bytes; a false result means an end-group tag,
              // which ends this message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 8: {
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

      /**
       * Resets each field to its default and clears its bit. It calls super.clear() rather than
       * clear(), because this class's clear() delegates here.
       */
      private Builder clearFields() {
        super.clear();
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

      /**
       * Builds a message from the current state and merges it into a new builder; the two builders
       * share only ByteString values, which are immutable.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartialMessage());
      }

      /**
       * Copies each field other has set, overwriting this builder's value and setting its bit;
       * fields other lacks are left as they are in this builder.
       */
      public final Builder mergeFrom(ProfileInfo other) {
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
          // Rejects a null payload so that a null never reaches a built message.
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000008;
          payload_ = value;
        }
        return this;
      }

      /**
       * Copies every value into a new message but only the bits that are set. Example: bitField0 =
       * 0x5 gives a message where hasStartTime and hasCount are true while endTime_ and payload_
       * carry builder defaults and are not written. No initialization check is made.
       */
      public final ProfileInfo buildPartialMessage() {
        int toBitField = 0;
        ProfileInfo result = new ProfileInfo(this);
        int fromBitField = bitField0;
        if ((fromBitField & 0x00000001) == 0x00000001) {
          // Plain assignment is enough for the first bit because toBitField starts at 0; later
          // bits are ORed in.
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

      /**
       * Builds as buildPartialMessage does, then throws the library's uninitialized-message
       * exception if isInitialized fails; with no required fields the check passes.
       */
      @Override
      public final MessageLite build() {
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
      public final Builder clear() {
        return clearFields();
      }

      /**
       * clone returns an independent builder made through copy().
       */
      @Override
      public final Builder clone() {
        return copy();
      }

      @Override
      public final ProfileInfo getDefaultInstanceForType() {
        return ProfileInfo.getDefaultInstance();
      }

      /**
       * Reports true without looking at fields, as ProfileInfo has no required fields.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Library-facing merge; the cast throws ClassCastException for any message that is not a
       * ProfileInfo.
       */
      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFrom((ProfileInfo) other);
      }

      /**
       * Library entry for stream parsing, which the library's byte-array and stream parse helpers
       * call; it delegates to mergeFromInput.
       */
      @Override
      public final Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }
    }
  }

  /**
   * Declares no methods; ProfileInfo and its Builder implement it.
   */
  public interface ProfileInfoOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with field 1 sequenceNumber_ (uint64), field 2 retryCount_ (int32) and field 3 data_
   * (bytes), tracked by bits 0x1, 0x2 and 0x4. Its builder has setters, and mergeFrom copies
   * through them.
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

    /**
     * Only buildPartialMessage calls this, and it then assigns every field and the bit mask.
     */
    private Packet(Builder builder) {
      super(builder);
      int unusedFlags = 4 | 6;
    }

    /**
     * Fresh builder plus mergeFrom, so only prototype's set fields are copied.
     */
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

    /**
     * True only when bit 0x2 is set; a retry count of 0 read from the wire still reports true,
     * because reading sets the bit.
     */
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

    /**
     * Same presence-driven sum as ProfileInfo. Example: retryCount_ = -1 costs 11 bytes, since
     * computeInt32Size sign-extends a negative int32 to a 10-byte varint, plus the 1-byte tag 16.
     */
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

    /**
     * Writes set fields in number order: tag 8 and a varint, tag 16 and a varint, then tag 26 with
     * the length and bytes of data_.
     */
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

    /**
     * Collects Packet fields; bitField0 uses the same three bits as the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder
        implements PacketOrBuilder {
      private int bitField0;
      private long sequenceNumber_;
      private int retryCount_;
      private ByteString data_ = ByteString.EMPTY;

      private Builder() {}

      /**
       * Reads until tag 0 or an end-group tag. Tag 26 is field 3 with wire type 2 (3 << 3 | 2),
       * read as length-prefixed bytes; a field repeated on the wire keeps its last value.
       */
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
            // readBytes returns a ByteString, which is immutable, so it can be stored without
            // copying.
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
        super.clear();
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
       * Sets bit 0x2 even for 0, so the count is written explicitly rather than treated as unset.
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
       * Goes through the setters, so each copied field gets its presence bit and setData rejects a
       * null value.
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
       * Throws NullPointerException for null before touching state, so a failed call leaves the
       * builder unchanged.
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
       * Checked build; the result's isInitialized is true because no field is required, so this
       * returns the same as buildPartialMessage.
       */
      public final Packet buildMessage() {
        Packet returnMe = buildPartialMessage();
        if (!returnMe.isInitialized()) {
          throw newUninitializedMessageException(returnMe);
        }
        return returnMe;
      }

      /**
       * Every value is copied regardless of its bit; the bit alone decides whether writeTo emits
       * it. Example: a builder with only setData called yields bits 0x4, and sequenceNumber_ 0 is
       * not written.
       */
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

      /**
       * Library build() returns buildMessage's result typed as MessageLite.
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
        return clearFields();
      }

      /**
       * Independent builder from copy(); later setters on either builder leave the other alone.
       */
      @Override
      public final Builder clone() {
        return copy();
      }

      @Override
      public final Packet getDefaultInstanceForType() {
        return Packet.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Casts to Packet; another message type throws ClassCastException.
       */
      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFrom((Packet) other);
      }

      @Override
      public final Builder mergeFrom(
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
   * Message with field 1 token_ (bytes), repeated field 2 entries_ of MessageSync and repeated
   * field 3 values_ (uint64). Only token_ has a presence bit in the message; lists are empty or
   * not. The builder uses bits 0x2 and 0x4 to mark lists it owns and may change.
   */
  public static final class Batch extends
      GeneratedMessageLite implements BatchOrBuilder {
    private static final Batch defaultInstance = new Batch();
    private int bitField0;
    private ByteString token_;
    /**
     * Holds whatever list buildPartialMessage handed over: an unmodifiable wrapper, a list taken
     * from another Batch, or the shared empty list.
     */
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
     * Returns the stored list without copying.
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

    /**
     * Adds token_ if set, each entry with tag and length prefix, then the values written unpacked.
     * Example: values [1, 300] take 1 + 2 = 3 varint bytes plus one tag byte each, 5 in all.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, token_);
      }
      for (MessageSync element : getEntriesList()) {
        size += CodedOutputStream.computeMessageSize(2, element);
      }
      {
        int dataSize = 0;
        // Varint size of each value without its tag; the tags are counted after the loop.
        for (long element : getValuesList()) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(element);
        }
        size += dataSize;
        // One byte per element for tag 24 (field 3, varint), which fits in a single byte; this
        // must agree with writeTo, which gives each value its own tag.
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

    /**
     * Writes entries in list order, then each value as its own tag-24 varint rather than a packed
     * block; mergeFromInput accepts both forms.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      int unusedMask = 2 & 7;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, token_);
      }
      for (MessageSync element : getEntriesList()) {
        output.writeMessage(2, element);
      }
      // Each value is written with its own tag 24, matching the one tag byte per element that
      // getSerializedSize adds.
      for (long element : getValuesList()) {
        output.writeUInt64(3, element);
      }
    }

    /**
     * Bit 0x1 marks token_ set; bits 0x2 and 0x4 mark that entries_ and values_ are private
     * ArrayLists this builder may change. With a bit clear the list may be the shared empty list
     * or one shared with a built message, so it must be copied before an add.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder
        implements BatchOrBuilder {
      private int bitField0;
      private ByteString token_ = ByteString.EMPTY;
      private List<MessageSync> entries_ = Collections.emptyList();
      private List<Long> values_ = Collections.emptyList();

      private Builder() {}

      /**
       * Reads until tag 0 or an end-group tag. Tag 10 is the token, 18 one nested MessageSync, 24
       * one unpacked uint64 and 26 a packed run of uint64 values; both value forms append to the
       * same list.
       */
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
            // Parses the nested entry into its own builder; readMessage reads the length prefix
            // and limits the sub-parse to those bytes.
            case 18: {
              MessageSync.Builder subBuilder = MessageSync.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              // The nested entry is built without an initialization check.
              MessageSync entry = subBuilder.buildPartialMessage();
              // Copies the list before the first add, so a list shared with an earlier built Batch
              // is not changed.
              ensureEntriesIsMutable();
              entries_.add(entry);
              break;
            }
            // Unpacked form: one value per tag, appended in the order read.
            case 24: {
              ensureValuesIsMutable();
              values_.add(Long.valueOf(input.readUInt64()));
              break;
            }
            case 26: {
              // packed encoding of the values field
              int limit = input.pushLimit(input.readRawVarint32());
              // Reads varints until the limit set from the length prefix is used up. Example:
              // prefix 3 followed by bytes 01 AC 02 yields the values 1 and 300.
              while (input.getBytesUntilLimit() > 0) {
                long value = input.readUInt64();
                ensureValuesIsMutable();
                values_.add(Long.valueOf(value));
              }
              // Restores the outer limit so reading resumes after the packed block.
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
       * Puts both lists back to the shared empty list and clears the ownership bits, so the next
       * add allocates a new ArrayList.
       */
      private Builder clearFields() {
        super.clear();
        token_ = ByteString.EMPTY;
        bitField0 &= ~0x00000001;
        entries_ = Collections.emptyList();
        bitField0 &= ~0x00000002;
        values_ = Collections.emptyList();
        bitField0 &= ~0x00000004;
        return this;
      }

      private Builder copy() {
        return new Builder().mergeFrom(buildPartialMessage());
      }

      /**
       * Copy-on-write: the first add after a build, clear or adopt copies the list into a new
       * ArrayList and sets bit 0x2; later adds reuse it.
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
       * Same copy-on-write step for values_, tracked by bit 0x4.
       */
      private void ensureValuesIsMutable() {
        if ((bitField0 & 0x00000004) != 0x00000004) {
          values_ = new ArrayList<>(values_);
          bitField0 |= 0x00000004;
        }
      }

      /**
       * token_ is overwritten when other has it; lists are appended. The default instance has
       * nothing to give, so it returns at once.
       */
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
        // An empty list in other contributes nothing, so the builder's own list and bit stay as
        // they are.
        if (!other.entries_.isEmpty()) {
          if (entries_.isEmpty()) {
            // Adopts other's list instead of copying; clearing bit 0x2 makes the next add copy it,
            // so other's list is never written to.
            entries_ = other.entries_;
            bitField0 &= ~0x00000002;
          } else {
            ensureEntriesIsMutable();
            entries_.addAll(other.entries_);
          }
        }
        // Same adopt-or-append choice for values_, using bit 0x4.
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

      /**
       * Hands the builder's lists to the message: an owned list is wrapped unmodifiable and its
       * bit cleared, so builder and message share it and the builder's next add copies it first.
       * Only the token bit goes into the message.
       */
      public final Batch buildPartialMessage() {
        int toBitField = 0;
        Batch result = new Batch(this);
        if ((bitField0 & 0x00000001) == 0x00000001) {
          toBitField = 0x00000001;
        }
        result.token_ = token_;
        if ((bitField0 & 0x00000002) == 0x00000002) {
          // The wrapper is a view of the same ArrayList; clearing bit 0x2 stops the builder from
          // changing it under the message.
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
        // Shared as is; the ownership bit was just cleared, so the builder cannot change this
        // list.
        result.values_ = values_;
        result.bitField0 = toBitField;
        return result;
      }

      /**
       * Builds via buildPartialMessage, then checks isInitialized, which passes as no field is
       * required.
       */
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
      public final Builder clear() {
        return clearFields();
      }

      @Override
      public final Builder clone() {
        return copy();
      }

      @Override
      public final Batch getDefaultInstanceForType() {
        return Batch.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Casts to Batch and merges; another message type throws ClassCastException.
       */
      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFrom((Batch) other);
      }

      @Override
      public final Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }
    }
  }

  public interface BatchOrBuilder extends MessageLiteOrBuilder {
  }

  public interface MessageSyncOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * One entry of Batch's repeated field 2. Batch reads none of its fields, so none is declared
   * here: parsing skips an entry's fields as unknown, and writeTo writes an empty message.
   */
  public static final class MessageSync extends
      GeneratedMessageLite implements MessageSyncOrBuilder {
    /**
     * The one shared empty MessageSync; every builder of this type produces an equivalent message.
     */
    private static final MessageSync defaultInstance = new MessageSync();

    private MessageSync() {}

    private MessageSync(Builder builder) {
      super(builder);
    }

    public static MessageSync getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Returns a builder with no state.
     */
    public static Builder newBuilder() { return new Builder(); }

    /**
     * Reads data through the library's byte-array mergeFrom, which calls the stream mergeFrom
     * below and skips every field; the result carries no content.
     */
    public static MessageSync parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildPartialMessage();
    }

    @Override
    public final MessageSync getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * No fields, so the encoded size is 0 and there is nothing to cache.
     */
    @Override
    public final int getSerializedSize() {
      return 0;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public final Builder newBuilderForType() { return newBuilder(); }

    /**
     * A fresh builder is equivalent to this message because no fields are held.
     */
    @Override
    public final Builder toBuilder() { return newBuilder(); }

    /**
     * Writes nothing, matching the size of 0, so a nested entry encodes as a zero-length message.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<MessageSync, Builder>
        implements MessageSyncOrBuilder {
      private Builder() {}

      /**
       * Creates a new empty message; there is nothing to copy from the builder.
       */
      public final MessageSync buildPartialMessage() {
        return new MessageSync(this);
      }

      /**
       * No initialization check: with no fields the message is always complete.
       */
      @Override
      public final MessageSync build() {
        return buildPartialMessage();
      }

      @Override
      public final MessageSync buildPartial() {
        return buildPartialMessage();
      }

      @Override
      public final Builder clear() {
        super.clear();
        return this;
      }

      /**
       * Nothing to copy, so a new builder is an exact clone.
       */
      @Override
      public final Builder clone() {
        return new Builder();
      }

      @Override
      public final MessageSync getDefaultInstanceForType() {
        return MessageSync.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Nothing to merge; returns this unchanged.
       */
      @Override
      public final Builder mergeFrom(MessageSync other) {
        return this;
      }

      @Override
      public final Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Every field is unknown here; parseUnknownField skips it and returns false on an
        // end-group tag. Tag 0 is the end of input.
        while (true) {
          int tag = input.readTag();
          if (tag == 0 || !parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
        }
      }
    }
  }

    /**
     * Message with one repeated field 1, items_, each a Batch written as a nested message. The
     * builder keeps bit 1 of bitField0_ for owning a mutable list and shares lists with built
     * messages by the same copy-on-write steps as Batch.
     */
    public static final class BatchMessage extends GeneratedMessageLite implements BatchMessageOrBuilder {
        private static final BatchMessage defaultInstance = new BatchMessage();
        /**
         * Set only by buildPartialMessage and by the static block for the default instance.
         */
        private List<Batch> items_;

        /**
         * Both caches are declared below without an initializer, so they start at -1 here. Without
         * this, getSerializedSize would return 0 at once and isInitialized would return false.
         */
        private BatchMessage() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Only buildPartialMessage calls this, then assigns items_.
         */
        private BatchMessage(BatchMessageBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final List<Batch> getItemsList() {
            return this.items_;
        }

        /**
         * A value other than -1 is final: 1 gives true, anything else false. The first call stores
         * 1.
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

        /**
         * Writes each Batch in list order with tag 10 and its length prefix; the size call first
         * fills the cache.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.items_.size(); i++) {
                output.writeMessage(1, this.items_.get(i));
            }
        }

        private int memoizedSerializedSize;

        /**
         * Each item costs its tag byte, a length varint and its own size. Example: one Batch
         * holding only a 2-byte token is 4 bytes, so the item costs 1 + 1 + 4 = 6.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.items_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.items_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses with a new builder, then buildParsed turns an uninitialized result into
         * InvalidProtocolBufferException; the cast is needed because the library's
         * mergeFrom(byte[]) is typed to return its own builder class.
         */
        public static BatchMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return BatchMessageBuilder.buildParsed((BatchMessageBuilder) BatchMessageBuilder.create().mergeFrom(data));
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return BatchMessageBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return BatchMessageBuilder.create().mergeFrom(this);
        }

        public static BatchMessage getDefaultInstance() {
            return defaultInstance;
        }

        static {
            // The default instance holds the shared empty list, so getItemsList on it is empty
            // rather than null.
            defaultInstance.items_ = Collections.emptyList();
        }

        private int memoizedIsInitialized;

        /**
         * Builder for BatchMessage; bit 1 of bitField0_ set means items_ is its own ArrayList.
         */
        public static final class BatchMessageBuilder extends GeneratedMessageLite.Builder implements BatchMessageOrBuilder {
            private int bitField0_;
            private List<Batch> items_ = Collections.emptyList();

            private BatchMessageBuilder() {
            }

            static BatchMessageBuilder create() {
                return new BatchMessageBuilder();
            }

            /**
             * Reads each tag-10 item as a nested Batch and appends it, copying a shared list
             * first; other tags are skipped, and tag 0 or an end-group tag ends the loop.
             */
            private BatchMessageBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 10) {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                        continue;
                    }
                    // field 1: one length-delimited Batch item
                    Batch.Builder subBuilder = Batch.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    // Built without an initialization check before it is appended.
                    Batch batch = subBuilder.buildPartialMessage();
                    ensureItemsIsMutable();
                    this.items_.add(batch);
                }
            }

            /**
             * Builds without the check, then reports a failed check as
             * InvalidProtocolBufferException, the exception parseFrom declares.
             */
            static BatchMessage buildParsed(BatchMessageBuilder builder) throws InvalidProtocolBufferException {
                BatchMessage result = builder.buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * -2 is ~1, so only the ownership bit is cleared, after the list goes back to the
             * shared empty list.
             */
            private BatchMessageBuilder clearAll() {
                super.clear();
                this.items_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Builds the current state and merges it into a new builder; the clone adopts the
             * built list and copies before changing it.
             */
            private BatchMessageBuilder copy() {
                return new BatchMessageBuilder().mergeFrom(buildPartialMessage());
            }

            /**
             * If the builder owns its list, wraps it unmodifiable and drops ownership, so message
             * and builder share one list until the builder's next add copies it.
             */
            private BatchMessage buildPartialMessage() {
                BatchMessage result = new BatchMessage(this);
                if ((this.bitField0_ & 1) == 1) {
                    this.items_ = Collections.unmodifiableList(this.items_);
                    this.bitField0_ &= -2;
                }
                result.items_ = this.items_;
                return result;
            }

            /**
             * Copy-on-write: a list this builder does not own is copied into a new ArrayList once,
             * then bit 1 is set.
             */
            private void ensureItemsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.items_ = new ArrayList<>(this.items_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * Appends other's items. An empty builder list adopts other's list and clears bit 1,
             * so a later add copies instead of changing other's list.
             */
            public final BatchMessageBuilder mergeFrom(BatchMessage other) {
                if (other == BatchMessage.getDefaultInstance()) {
                    return this;
                }
                if (!other.items_.isEmpty()) {
                    if (this.items_.isEmpty()) {
                        this.items_ = other.items_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureItemsIsMutable();
                        this.items_.addAll(other.items_);
                    }
                }
                return this;
            }

            /**
             * Checked build; no field is required, so the check passes.
             */
            @Override
            public final MessageLite build() {
                BatchMessage result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialMessage();
            }

            @Override
            public final BatchMessageBuilder clear() {
                return clearAll();
            }

            @Override
            public final BatchMessageBuilder clone() {
                return copy();
            }

            @Override
            public final BatchMessage getDefaultInstanceForType() {
                return BatchMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((BatchMessage) other);
            }

            @Override
            public final BatchMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }
        }
    }

    public interface BatchMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with field 1 flag_ (bool) and fields 2 to 4 keyBytes_, valueBytes_ and extraBytes_
     * (bytes), with presence bits 1, 2, 4 and 8 in bitField0_. Envelope carries one as its field
     * 4.
     */
    public static final class ContentInfo extends GeneratedMessageLite implements ContentInfoOrBuilder {
        private static final ContentInfo defaultInstance = new ContentInfo();
        private int bitField0_;
        private boolean flag_;
        private ByteString keyBytes_;
        private ByteString valueBytes_;
        private ByteString extraBytes_;

        /**
         * Caches start at -1 because their declarations below have no initializer; 0 would read as
         * a cached size of 0.
         */
        private ContentInfo() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ContentInfo(ContentInfoBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Fresh builder merged with prototype, so only prototype's set fields are copied.
         */
        public static ContentInfoBuilder newBuilder(ContentInfo prototype) {
            return ContentInfoBuilder.create().mergeFrom(prototype);
        }

        public static ContentInfoBuilder newBuilder() {
            return ContentInfoBuilder.create();
        }

        /**
         * Bit 1 set means the flag was set, even to false.
         */
        public final boolean hasFlag() {
            return (this.bitField0_ & 1) == 1;
        }

        public final boolean getFlag() {
            return this.flag_;
        }

        public final boolean hasKeyBytes() {
            return (this.bitField0_ & 2) == 2;
        }

        public final ByteString getKeyBytes() {
            return this.keyBytes_;
        }

        public final boolean hasValueBytes() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final ByteString getValueBytes() {
            return this.valueBytes_;
        }

        public final boolean hasExtraBytes() {
            return (this.bitField0_ & 8) == 8;
        }

        public final ByteString getExtraBytes() {
            return this.extraBytes_;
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

        /**
         * Writes set fields in order 1 to 4; a flag set to false is still written because
         * presence, not value, decides.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBool(1, this.flag_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.keyBytes_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.valueBytes_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, this.extraBytes_);
            }
        }

        private int memoizedSerializedSize;

        /**
         * Example: flag_ true and a 3-byte keyBytes_ set give 2 + (1 + 1 + 3) = 7 bytes. size is
         * still 0 at the first branch, so plain assignment works there.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBoolSize(1, this.flag_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.keyBytes_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, this.valueBytes_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, this.extraBytes_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return ContentInfoBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return ContentInfoBuilder.create().mergeFrom(this);
        }

        public static ContentInfo getDefaultInstance() {
            return defaultInstance;
        }

        static {
            // Defaults for the shared empty instance: false and three empty ByteStrings, none of
            // them null.
            defaultInstance.flag_ = false;
            defaultInstance.keyBytes_ = ByteString.EMPTY;
            defaultInstance.valueBytes_ = ByteString.EMPTY;
            defaultInstance.extraBytes_ = ByteString.EMPTY;
        }

        private int memoizedIsInitialized;

        /**
         * Builder for ContentInfo; its bitField0_ uses the same bits as the message.
         */
        public static final class ContentInfoBuilder extends GeneratedMessageLite.Builder implements ContentInfoOrBuilder {
            private int bitField0_;
            private boolean flag_;
            private ByteString keyBytes_ = ByteString.EMPTY;
            private ByteString valueBytes_ = ByteString.EMPTY;
            private ByteString extraBytes_ = ByteString.EMPTY;

            private ContentInfoBuilder() {
            }

            /**
             * Nested tests play the part of a switch: 8 reads the bool, 18, 26 and 34 read fields
             * 2, 3 and 4 as bytes, anything else is skipped, and continue moves to the next tag.
             * Tag 0 or an end-group tag ends reading.
             */
            private ContentInfoBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                                        return this;
                                    }
                                    continue;
                                }
                                // Tag 34 is field 4, wire type 2: a length-prefixed byte string.
                                this.bitField0_ |= 8;
                                this.extraBytes_ = input.readBytes();
                                continue;
                            }
                            this.bitField0_ |= 4;
                            this.valueBytes_ = input.readBytes();
                            continue;
                        }
                        this.bitField0_ |= 2;
                        this.keyBytes_ = input.readBytes();
                        continue;
                    }
                    // Reached only for tag 8, field 1; the loop then reads the next tag.
                    this.bitField0_ |= 1;
                    this.flag_ = input.readBool();
                }
            }

            static ContentInfoBuilder create() {
                return new ContentInfoBuilder();
            }

            /**
             * Resets fields in order, each followed by clearing its bit: -2, -3, -5 and -9 are ~1,
             * ~2, ~4 and ~8.
             */
            private ContentInfoBuilder clearAll() {
                super.clear();
                this.flag_ = false;
                this.bitField0_ &= -2;
                this.keyBytes_ = ByteString.EMPTY;
                this.bitField0_ &= -3;
                this.valueBytes_ = ByteString.EMPTY;
                this.bitField0_ &= -5;
                this.extraBytes_ = ByteString.EMPTY;
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * Builds the current state and merges it into a new builder; all values involved are
             * immutable.
             */
            private ContentInfoBuilder copy() {
                return new ContentInfoBuilder().mergeFrom(buildPartialMessage());
            }

            /**
             * Uses the setters, so each field other has set is copied with its bit; unset fields
             * leave this builder's values alone.
             */
            public final ContentInfoBuilder mergeFrom(ContentInfo other) {
                if (other == ContentInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasFlag()) {
                    setFlag(other.getFlag());
                }
                if (other.hasKeyBytes()) {
                    setKeyBytes(other.getKeyBytes());
                }
                if (other.hasValueBytes()) {
                    setValueBytes(other.getValueBytes());
                }
                if (other.hasExtraBytes()) {
                    setExtraBytes(other.getExtraBytes());
                }
                return this;
            }

            /**
             * Null is rejected before the bit is set, so a failed call leaves the builder as it
             * was.
             */
            public final ContentInfoBuilder setKeyBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.keyBytes_ = value;
                return this;
            }

            /**
             * Sets bit 1 for either value, so false is encoded rather than dropped.
             */
            public final ContentInfoBuilder setFlag(boolean value) {
                this.bitField0_ |= 1;
                this.flag_ = value;
                return this;
            }

            /**
             * Checked build; the check passes, as no field is required.
             */
            public final ContentInfo buildMessage() {
                ContentInfo result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final ContentInfoBuilder setValueBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.valueBytes_ = value;
                return this;
            }

            /**
             * Copies all four values and only the set bits. Example: bitField0_ = 0x6 gives a
             * message with keyBytes_ and valueBytes_ present and flag_ not written.
             */
            public final ContentInfo buildPartialMessage() {
                ContentInfo result = new ContentInfo(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 1;
                }
                result.flag_ = this.flag_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.keyBytes_ = this.keyBytes_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.valueBytes_ = this.valueBytes_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.extraBytes_ = this.extraBytes_;
                result.bitField0_ = to_bitField0_;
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

            /**
             * Same null rule as the other bytes setters, with bit 8.
             */
            public final ContentInfoBuilder setExtraBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.extraBytes_ = value;
                return this;
            }

            @Override
            public final ContentInfoBuilder clear() {
                return clearAll();
            }

            @Override
            public final ContentInfoBuilder clone() {
                return copy();
            }

            @Override
            public final ContentInfo getDefaultInstanceForType() {
                return ContentInfo.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((ContentInfo) other);
            }

            @Override
            public final ContentInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }
        }
    }

    public interface ContentInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Declares no methods; ExtraInfo and its Int64WrapperBuilder implement it.
     */
    public interface BodyOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Declares no methods; IntLongMessage and IntLongBuilder implement it.
     */
    public interface HeaderOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Declares no methods; LongPairMessage and LongPairBuilder implement it.
     */
    public interface AckOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Declares no methods; AckInfo implements it.
     */
    public interface AckInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Declares no methods; MessageTimestamp and MessageTimestampBuilder implement it.
     */
    public interface ContactOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with two optional uint64 fields, first_ (field 1) and second_ (field 2), with
     * presence bits 1 and 2.
     */
    public static final class TimestampPair extends GeneratedMessageLite implements TimestampPairOrBuilder {
        private static final TimestampPair defaultInstance = new TimestampPair();
        private int bitField0_;
        private long first_;
        private long second_;

        /**
         * Caches start at -1 because the declarations further down have no initializer.
         */
        private TimestampPair() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private TimestampPair(TimestampPairBuilder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Fresh builder merged with prototype's set fields.
         */
        public static TimestampPairBuilder newBuilder(TimestampPair prototype) {
            return TimestampPairBuilder.create().mergeFrom(prototype);
        }

        public static TimestampPairBuilder newBuilder() {
            return TimestampPairBuilder.create();
        }

        public final boolean hasFirst() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getFirst() {
            return this.first_;
        }

        public final boolean hasSecond() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final long getSecond() {
            return this.second_;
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

        /**
         * Writes tag 8 then first_ and tag 16 then second_, each only when its bit is set.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.first_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeUInt64(2, this.second_);
            }
        }

        private int memoizedSerializedSize;

        /**
         * Example: first_ = 1 with second_ unset takes tag 8 plus one varint byte, 2 bytes. A
         * uint64 grows one byte per 7 bits of value, up to 10 when the top bit is set.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt64Size(1, this.first_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeUInt64Size(2, this.second_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return TimestampPairBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return TimestampPairBuilder.create().mergeFrom(this);
        }

        public static TimestampPair getDefaultInstance() {
            return defaultInstance;
        }

        static {
            defaultInstance.first_ = 0L;
            defaultInstance.second_ = 0L;
        }

        private int memoizedIsInitialized;

        /**
         * Builder for TimestampPair, same bit layout as the message.
         */
        public static final class TimestampPairBuilder extends GeneratedMessageLite.Builder implements TimestampPairOrBuilder {
            private int bitField0_;
            private long first_;
            private long second_;

            private TimestampPairBuilder() {
            }

            /**
             * Tag 8 reads first_, tag 16 second_, other tags are skipped; reading stops at tag 0
             * or an end-group tag.
             */
            private TimestampPairBuilder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (tag != 16) {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            continue;
                        }
                        this.bitField0_ |= 2;
                        this.second_ = input.readUInt64();
                        continue;
                    }
                    this.bitField0_ |= 1;
                    this.first_ = input.readUInt64();
                }
            }

            static TimestampPairBuilder create() {
                return new TimestampPairBuilder();
            }

            /**
             * Clears both fields and bits; -2 and -3 are ~1 and ~2.
             */
            private TimestampPairBuilder clearAll() {
                super.clear();
                this.first_ = 0L;
                this.bitField0_ &= -2;
                this.second_ = 0L;
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Clone through a built message, so the new builder starts with the same values and
             * bits.
             */
            private TimestampPairBuilder copy() {
                return new TimestampPairBuilder().mergeFrom(buildPartialMessage());
            }

            public final TimestampPairBuilder setFirst(long value) {
                this.bitField0_ |= 1;
                this.first_ = value;
                return this;
            }

            /**
             * Copies each field other has set, first_ through setFirst and second_ directly; both
             * paths set the bit.
             */
            public final TimestampPairBuilder mergeFrom(TimestampPair other) {
                if (other == TimestampPair.getDefaultInstance()) {
                    return this;
                }
                if (other.hasFirst()) {
                    setFirst(other.getFirst());
                }
                if (other.hasSecond()) {
                    long second = other.getSecond();
                    this.bitField0_ |= 2;
                    this.second_ = second;
                }
                return this;
            }

            /**
             * Checked build; no field is required, so it returns what buildPartialMessage returns.
             */
            public final TimestampPair buildMessage() {
                TimestampPair result = buildPartialMessage();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both values and only the bits that are set, without an initialization check.
             */
            public final TimestampPair buildPartialMessage() {
                TimestampPair result = new TimestampPair(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 1;
                }
                result.first_ = this.first_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.second_ = this.second_;
                result.bitField0_ = to_bitField0_;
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
            public final TimestampPairBuilder clear() {
                return clearAll();
            }

            @Override
            public final TimestampPairBuilder clone() {
                return copy();
            }

            @Override
            public final TimestampPair getDefaultInstanceForType() {
                return TimestampPair.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((TimestampPair) other);
            }

            @Override
            public final TimestampPairBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }
        }
    }

    public interface TimestampPairOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with repeated field 1, items, each a Payload written as a nested message. Its
     * builder shares the list with built messages and copies it before the first change, tracked
     * by bit 1.
     */
    public static final class MessageList extends GeneratedMessageLite implements MessageListOrBuilder {

        private static final MessageList DEFAULT_INSTANCE = new MessageList();
        /**
         * Set by buildMessage or, for the default instance, by the static block; never written
         * after that.
         */
        private List<Payload> items;
        /**
         * -1 until isInitialized first runs, then 1.
         */
        private int memoizedIsInitialized = -1;

        private MessageList() { }

        /**
         * Only the byte-argument constructor calls this.
         */
        private MessageList(MessageListBuilder builder) {
            super( builder );
        }

        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        private int memoizedSerializedSize = -1;

        /**
         * Writes each Payload with tag 10 and a length prefix; the size call first fills the
         * cache.
         */
        public final void writeTo( CodedOutputStream output ) throws IOException {
            getSerializedSize();
            for ( int i = 0; i < items.size(); i++ ) {
                output.writeMessage( 1, (MessageLite) items.get( i ) );
            }
        }

        /**
         * Each item adds its tag, length prefix and body size; an empty list encodes as 0 bytes.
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

        /**
         * Takes an extra byte argument and forwards to the builder constructor; buildMessage calls
         * it.
         */
        MessageList(MessageListBuilder builder, byte abyte0) {
            this(builder);
        }

        static {
            // The default instance holds the shared empty list, so getItems on it is never null.
            DEFAULT_INSTANCE.items = Collections.emptyList();
        }

        /**
         * Builder for MessageList with a copy-on-write list of Payload.
         */
        public final static class MessageListBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageListOrBuilder {

            /**
             * Bit 1 set means items is this builder's own ArrayList; clear means the list may be
             * shared and must be copied before it is changed.
             */
            private int bitField;
            private List<Payload> items;

            /**
             * Starts with the shared empty list and no ownership bit.
             */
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
             * Returns to the shared empty list and clears bit 1; ~1 and -2 are the same mask.
             */
            private MessageListBuilder reset() {
                super.clear();
                items = Collections.emptyList();
                bitField = bitField & ~1;
                return this;
            }

            public final MessageListBuilder clear() {
                return reset();
            }

            /**
             * Returns an independent builder; see copyBuilder.
             */
            public final MessageListBuilder clone() {
                return copyBuilder();
            }

            /**
             * Builds the current state and merges it into a new builder, which adopts the built
             * list and copies before changing it.
             */
            private MessageListBuilder copyBuilder() {
                return new MessageListBuilder().mergeList(buildMessage());
            }

            public final boolean isInitialized() {
                return true;
            }

            public final MessageList getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Checked build; the check passes since no field is required.
             */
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
             * Passes the list to the message: an owned list is first wrapped unmodifiable and
             * ownership dropped, so both share it and the builder copies on its next add.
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
             * Appends messageList's items. With an empty own list it adopts the other list without
             * copying and clears bit 1; the default instance is skipped at once.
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
                // The loop exits through break on tag 0 or on an end-group tag, then returns this.
                do {
                    int i = codedInputStream.readTag();
                    if (i == 0)
                        break;
                    if (i != 10) {
                        if (parseUnknownField(codedInputStream, extensionRegistryLite, i))
                            continue;
                        break;
                    } else {
                        // Field 1 is a nested Payload; readMessage limits the sub-parse to its
                        // length prefix.
                        Payload.PayloadBuilder payloadBuilder = Payload.newBuilder();
                        codedInputStream.readMessage(payloadBuilder, extensionRegistryLite);
                        // Each nested Payload is built without an initialization check before it
                        // is appended.
                        Payload payload = payloadBuilder.buildMessage();
                        ensureItemsMutable();
                        items.add(payload);
                    }
                } while (true);
                return this;
            }

            /**
             * Casts to MessageList; another message type throws ClassCastException.
             */
            public final com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite generatedMessageLite) {
                return mergeList((MessageList) generatedMessageLite);
            }

            public final MessageListBuilder mergeFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite registry) throws IOException {
                return mergeFromStream(codedInputStream, registry);
            }

            /**
             * Copy-on-write: a shared list is copied into a new ArrayList once and bit 1 is set.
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
         * Parses bytes with a new builder; buildParsed then reports an uninitialized result as
         * InvalidProtocolBufferException. The cast is needed because the library's
         * mergeFrom(byte[]) returns its own builder type.
         */
        public static MessageList parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return MessageListBuilder.buildParsed((MessageListBuilder) MessageListBuilder.create().mergeFrom(bytes));
        }

        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The cache starts at -1; the first call stores 1, and later calls return whether the
         * stored value is 1.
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

        /**
         * Returns the stored list itself, not a copy.
         */
        public final List<Payload> getItems() {
            return items;
        }

    }

    public interface MessageListOrBuilder extends MessageLiteOrBuilder { }

    /**
     * Message with field 1 content (bytes) and three repeated fields: messages of AckInfo (2),
     * numbers of uint64 (3) and extras of RecordProto.Record (4). Only content has a presence bit
     * in the message; the builder's bits 2, 4 and 8 mark lists it owns.
     */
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
         * Only bit 1, content set, is ever copied into a message.
         */
        private int bitField;
        /**
         * -1 until the first isInitialized call, then 1.
         */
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

        /**
         * Size of the list; 0 on the default instance, whose list is empty.
         */
        public final int getMessagesCount() {
            return messages.size();
        }

        /**
         * Returns the stored list without copying; values are boxed Longs.
         */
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

        /**
         * Writes content if set, then each list in field order; numbers go out one tag-24 varint
         * each, not as a packed block.
         */
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField & 1) == 1)) {
                output.writeBytes(1, content);
            }
            for (int i = 0; i < messages.size(); i++) {
                output.writeMessage(2, (MessageLite) messages.get(i));
            }
            for (int i = 0; i < numbers.size(); i++) {
                // The cast unboxes each Long to write it as a uint64 varint.
                output.writeUInt64(3, (long) numbers.get(i));
            }
            for (int i = 0; i < extras.size(); i++) {
                output.writeMessage(4, (MessageLite) extras.get(i));
            }
        }

        private int memoizedSerializedSize = -1;

        /**
         * numbers count their varint bytes plus one tag byte each, matching the unpacked writes.
         * Example: numbers [5, 128] give 1 + 2 varint bytes plus 2 tag bytes, 5 in all.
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
                // One byte per number for tag 24, which fits in a single byte.
                size += 1 * numbers.size();
            }
            for (int i = 0; i < extras.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, (MessageLite) extras.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Takes an extra byte argument and forwards to the builder constructor; buildMessage calls
         * it.
         */
        Payload(
                PayloadBuilder builder, byte unused) {
            this(builder);
        }

        /**
         * Assigned in the static block below, which gives it empty content and empty lists.
         */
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

        /**
         * Holds content and three lists. Bit 1 marks content set; bits 2, 4 and 8 mark messages,
         * numbers and extras as this builder's own ArrayLists.
         */
        public final static class PayloadBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder implements
                MessageOrBuilderR {
            private PayloadBuilder() {
                super();
            }

            /**
             * Shared by content and the three lists; see the ensure methods and buildMessage.
             */
            private int bitField;

            static PayloadBuilder create() {
                return new PayloadBuilder();
            }

            /**
             * Clears content and the three lists back to shared empty values and drops every bit.
             */
            private PayloadBuilder reset() {
                super.clear();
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

            /**
             * Starts empty rather than null, so a message built with content unset still holds a
             * value.
             */
            private ByteString content = ByteString.EMPTY;

            private java.util.List<AckInfo> messages = java.util.Collections.emptyList();

            /**
             * Copies a shared list before the first change and records ownership in bit 2.
             */
            private void ensureMessagesMutable() {
                if ((bitField & 0x00000002) != 0x00000002) {
                    messages = new java.util.ArrayList<AckInfo>(messages);
                    bitField |= 0x00000002;
                }
            }

            private java.util.List<Long> numbers = java.util.Collections.emptyList();

            /**
             * Same copy-on-write step for numbers, bit 4.
             */
            private void ensureNumbersMutable() {
                if ((bitField & 0x00000004) != 0x00000004) {
                    numbers = new java.util.ArrayList<Long>(numbers);
                    bitField |= 0x00000004;
                }
            }

            private java.util.List<RecordProto.Record> extras = java.util.Collections.emptyList();

            /**
             * Same copy-on-write step for extras, bit 8.
             */
            private void ensureExtrasMutable() {
                if ((bitField & 0x00000008) != 0x00000008) {
                    extras = new java.util.ArrayList<RecordProto.Record>(extras);
                    bitField |= 0x00000008;
                }
            }

            public final PayloadBuilder clear() {
                return reset();
            }

            public final PayloadBuilder clone() {
                return copyBuilder();
            }

            /**
             * Builds the current state and merges it into a new builder, which adopts the built
             * lists and copies each before changing it.
             */
            private PayloadBuilder copyBuilder() {
                return new PayloadBuilder().mergePayload(buildMessage());
            }

            public final boolean isInitialized() {
                return true;
            }

            public final Payload getDefaultInstanceForType() {
                return Payload.getDefaultInstance();
            }

            /**
             * Checked build; the check passes since no field is required.
             */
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
             * Copies the content bit into the result, which gets no other bit. Each owned list is
             * wrapped unmodifiable and its bit cleared, so the builder copies it before its next
             * add.
             */
            public final Payload buildMessage() {
                Payload result = new Payload(this, (byte) 0);
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                result.content = content;
                // Tests the live bitField because the bit is cleared right after wrapping.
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
                result.bitField = to_bitField;
                return result;
            }

            /**
             * Overwrites content if other has it and appends each non-empty list; an empty own
             * list adopts other's list and drops ownership instead of copying.
             */
            public final PayloadBuilder mergePayload(Payload other) {
                if (other == Payload.getDefaultInstance())
                    return this;
                if (other.hasContent()) {
                    ByteString value = other.getContent();
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField |= 0x00000001;
                    content = value;
                }
                // An empty list in other adds nothing and leaves ownership as it is.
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

            /**
             * Reads tags until 0 or an end-group tag: 10 content, 18 one AckInfo, 24 one uint64,
             * 26 a packed block of uint64, 34 one record. Nested messages are appended to lists
             * that are copied on first use.
             */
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
                        case 10: {
                            bitField |= 0x00000001;
                            content = input.readBytes();
                            break;
                        }
                        case 18: {
                            AckInfo.Builder subBuilder =
                                    AckInfo.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildUnvalidated builds the AckInfo without an initialization check.
                            AckInfo messagesElement = subBuilder.buildUnvalidated();
                            ensureMessagesMutable();
                            messages.add(messagesElement);
                            break;
                        }
                        case 24: {
                            ensureNumbersMutable();
                            // Unpacked form: one value per tag, autoboxed into the list.
                            numbers.add(input.readUInt64());
                            break;
                        }
                        case 26: {
                            // packed encoding of field 3
                            int length = input.readRawVarint32();
                            // Limits reading to the packed block; pushLimit returns the previous
                            // limit for popLimit to restore.
                            int limit = input.pushLimit(length);
                            // Reads varints until the block's bytes run out. Example: a 3-byte
                            // block 05 80 01 yields 5 and 128.
                            while (input.getBytesUntilLimit() > 0) {
                                long value = input.readUInt64();
                                ensureNumbersMutable();
                                numbers.add(value);
                            }
                            // Restores the limit saved before the block so parsing continues after
                            // it.
                            input.popLimit(limit);
                            break;
                        }
                        // Tag 34 is field 4, a nested record read with its own length prefix.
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

            /**
             * Casts to Payload and merges; another message type throws ClassCastException.
             */
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergePayload((Payload) other);
            }

            public final PayloadBuilder mergeFrom(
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

  public interface BooleanFlagsOrBuilder
      extends MessageLiteOrBuilder {
  }

  /**
   * Message with four optional bool fields (field numbers 1 to 4).
   */
  public static final class BooleanFlagsMessage extends
      GeneratedMessageLite
      implements BooleanFlagsOrBuilder {
    /**
     * Shared all-false message with no bits set; mergeFlags returns early when given it.
     */
    private static final BooleanFlagsMessage defaultInstance = new BooleanFlagsMessage();

    /**
     * Presence bits 0x1 to 0x8 for flagOne_ to flagFour_.
     */
    private int bitField;
    private boolean flagOne_;
    private boolean flagTwo_;
    private boolean flagThree_;
    private boolean flagFour_;
    /**
     * Both caches have no initializer; each constructor sets them to -1.
     */
    private int memoizedIsInitialized;
    private int memoizedSerializedSize;

    static {
      defaultInstance.flagOne_ = false;
      defaultInstance.flagTwo_ = false;
      defaultInstance.flagThree_ = false;
      defaultInstance.flagFour_ = false;
    }

    private BooleanFlagsMessage() {
      memoizedIsInitialized = -1;
      memoizedSerializedSize = -1;
    }

    /**
     * Only the byte-argument constructor calls this.
     */
    private BooleanFlagsMessage(BooleanFlagsBuilder builder) {
      super(builder);
      memoizedIsInitialized = -1;
      memoizedSerializedSize = -1;
    }

    /**
     * Takes an extra byte argument and forwards; buildUnchecked calls it.
     */
    BooleanFlagsMessage(BooleanFlagsBuilder builder, byte unused) {
      this(builder);
    }

    /**
     * Fresh builder merged with prototype's set flags.
     */
    public static BooleanFlagsBuilder newBuilder(BooleanFlagsMessage prototype) {
      return newBuilder().mergeFlags(prototype);
    }

    public static BooleanFlagsMessage getDefaultInstance() {
      return defaultInstance;
    }

    public static BooleanFlagsBuilder newBuilder() { return BooleanFlagsBuilder.create(); }

    /**
     * A set flag may still hold false; presence and value are separate.
     */
    public final boolean hasFlagOne() {
      return ((bitField & 0x00000001) == 0x00000001);
    }

    public final boolean getFlagOne() {
      return flagOne_;
    }

    public final boolean hasFlagTwo() {
      return ((bitField & 0x00000002) == 0x00000002);
    }

    public final boolean getFlagTwo() {
      return flagTwo_;
    }

    public final boolean hasFlagThree() {
      return ((bitField & 0x00000004) == 0x00000004);
    }

    public final boolean getFlagThree() {
      return flagThree_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Each set flag takes 2 bytes, a one-byte tag and a one-byte value, so all four set give 8.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBoolSize(1, flagOne_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBoolSize(2, flagTwo_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBoolSize(3, flagThree_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBoolSize(4, flagFour_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public final boolean hasFlagFour() {
      return ((bitField & 0x00000008) == 0x00000008);
    }

    public final boolean getFlagFour() {
      return flagFour_;
    }

    /**
     * Any stored value other than -1 is final; the first call stores 1.
     */
    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }

    /**
     * Copies the set flags into a new builder.
     */
    @Override
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Writes each set flag with tag 8, 16, 24 or 32; a flag set to false is still written.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeBool(1, flagOne_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeBool(2, flagTwo_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeBool(3, flagThree_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.writeBool(4, flagFour_);
      }
    }

    /**
     * Builder for BooleanFlagsMessage, same bit layout as the message.
     */
    public static final class BooleanFlagsBuilder extends
        GeneratedMessageLite.Builder
       implements BooleanFlagsOrBuilder {
      /**
       * Starts at 0, so a new builder has no flag set.
       */
      private int bitField;
      private boolean flagOne_;
      private boolean flagTwo_;
      private boolean flagThree_;
      private boolean flagFour_;

      private BooleanFlagsBuilder() {}

      // Reads fields until the end of input or a field that cannot be skipped.
      private BooleanFlagsBuilder parseFields(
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
            // Tag 8 is field 1, varint; readBool turns any nonzero varint into true.
            case 8: {
              bitField |= 0x00000001;
              flagOne_ = input.readBool();
              break;
            }
            case 16: {
              bitField |= 0x00000002;
              flagTwo_ = input.readBool();
              break;
            }
            case 24: {
              bitField |= 0x00000004;
              flagThree_ = input.readBool();
              break;
            }
            case 32: {
              bitField |= 0x00000008;
              flagFour_ = input.readBool();
              break;
            }
          }
        }
      }

      /**
       * Builders are only made here and in the cloning and merging paths.
       */
      static BooleanFlagsBuilder create() {
        return new BooleanFlagsBuilder();
      }

      private BooleanFlagsBuilder clearFields() {
        // Uses super so the call does not loop back through this class's clear override. The
        // override itself calls this method.
        super.clear();
        flagOne_ = false;
        bitField = (bitField & ~0x00000001);
        flagTwo_ = false;
        bitField = (bitField & ~0x00000002);
        flagThree_ = false;
        bitField = (bitField & ~0x00000004);
        flagFour_ = false;
        bitField = (bitField & ~0x00000008);
        return this;
      }

      /**
       * Builds the current flags and merges them into a new builder.
       */
      private BooleanFlagsBuilder cloneBuilder() {
        return new BooleanFlagsBuilder().mergeFlags(buildUnchecked());
      }

      /**
       * Copies each flag other has set, whatever its value; unset flags leave this builder's
       * values as they were.
       */
      public final BooleanFlagsBuilder mergeFlags(BooleanFlagsMessage other) {
        if (other == BooleanFlagsMessage.getDefaultInstance()) return this;
        if (other.hasFlagOne()) {
          setFlagOne(other.getFlagOne());
        }
        if (other.hasFlagTwo()) {
          setFlagTwo(other.getFlagTwo());
        }
        if (other.hasFlagThree()) {
          setFlagThree(other.getFlagThree());
        }
        // Field four has no setter, so the bit and value are set directly.
        if (other.hasFlagFour()) {
          boolean value = other.getFlagFour();
          bitField |= 0x00000008;
          flagFour_ = value;
        }
        return this;
      }

      /**
       * Sets bit 0x1 for either value, so false is encoded rather than dropped.
       */
      public final BooleanFlagsBuilder setFlagOne(boolean value) {
        bitField |= 0x00000001;
        flagOne_ = value;
        return this;
      }

      /**
       * Checked build; no field is required, so the check passes.
       */
      public final BooleanFlagsMessage buildChecked() {
        BooleanFlagsMessage result = buildUnchecked();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public final BooleanFlagsBuilder setFlagTwo(boolean value) {
        bitField |= 0x00000002;
        flagTwo_ = value;
        return this;
      }

      /**
       * Copies all four values and only the set bits. Example: bitField = 0x9 gives flags one and
       * four present.
       */
      public final BooleanFlagsMessage buildUnchecked() {
        int to_bitField = 0;
        BooleanFlagsMessage result = new BooleanFlagsMessage(this, (byte) 0);
        int from_bitField = bitField;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField = 0x00000001;
        }
        result.flagOne_ = flagOne_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.flagTwo_ = flagTwo_;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.flagThree_ = flagThree_;
        if (((from_bitField & 0x00000008) == 0x00000008)) {
          to_bitField |= 0x00000008;
        }
        result.flagFour_ = flagFour_;
        result.bitField = to_bitField;
        return result;
      }

      /**
       * Library build() goes through the checked path.
       */
      @Override
      public final MessageLite build() {
        return buildChecked();
      }

      @Override
      public final MessageLite buildPartial() {
        return buildUnchecked();
      }

      public final BooleanFlagsBuilder setFlagThree(boolean value) {
        bitField |= 0x00000004;
        flagThree_ = value;
        return this;
      }

      @Override
      public final BooleanFlagsBuilder clear() {
        return clearFields();
      }

      @Override
      public final BooleanFlagsBuilder clone() {
        return cloneBuilder();
      }

      @Override
      public final BooleanFlagsMessage getDefaultInstanceForType() {
        return BooleanFlagsMessage.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Casts to BooleanFlagsMessage and merges; another message type throws ClassCastException.
       */
      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFlags((BooleanFlagsMessage) other);
      }

      @Override
      public final BooleanFlagsBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return this.parseFields(input, extensionRegistry);
      }
    }
  }

  public interface Int64ValueOrBuilder
      extends MessageLiteOrBuilder {
  }

  /**
   * Message with one optional int64 field (field number 1).
   */
  public static final class Int64ValueMessage extends
      GeneratedMessageLite
      implements Int64ValueOrBuilder {
    /**
     * Shared message with value_ 0 and no bit set.
     */
    private static final Int64ValueMessage defaultInstance = new Int64ValueMessage();

    /**
     * Bit 0x1 marks value_ as set.
     */
    private int bitField;
    private long value_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      defaultInstance.value_ = 0L;
    }

    private Int64ValueMessage() {}

    private Int64ValueMessage(Int64ValueBuilder builder) {
      super(builder);
    }

    /**
     * Takes an extra byte argument and forwards; buildPartialFields calls it.
     */
    Int64ValueMessage(Int64ValueBuilder builder, byte unused) {
      this(builder);
    }

    public static Int64ValueBuilder newBuilder(Int64ValueMessage prototype) {
      return newBuilder().mergeFields(prototype);
    }

    public static Int64ValueMessage getDefaultInstance() {
      return defaultInstance;
    }

    public static Int64ValueBuilder newBuilder() { return Int64ValueBuilder.create(); }

    /**
     * A value of 0 can still be present; only the bit decides.
     */
    public final boolean hasValue() {
      return ((bitField & 0x00000001) == 0x00000001);
    }

    public final long getValue() {
      return value_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Example: value_ = -1 costs 11 bytes, tag 8 plus a 10-byte varint, while 0 costs 2 when set
     * and nothing when unset.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, value_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * First call stores 1; later calls return whether the stored value is 1.
     */
    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }

    @Override
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Writes tag 8 and the value only when bit 0x1 is set.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, value_);
      }
    }

    /**
     * Builder for Int64ValueMessage with one field and one bit.
     */
    public static final class Int64ValueBuilder extends
        GeneratedMessageLite.Builder
       implements Int64ValueOrBuilder {
      private int bitField;
      private long value_;

      private Int64ValueBuilder() {}

      // Reads fields until the end of input or a field that cannot be skipped.
      private Int64ValueBuilder parseFields(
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
            // Tag 8 reads field 1 as a signed 64-bit varint; a repeated field keeps the last
            // value.
            case 8: {
              bitField |= 0x00000001;
              value_ = input.readInt64();
              break;
            }
          }
        }
      }

      static Int64ValueBuilder create() {
        return new Int64ValueBuilder();
      }

      /**
       * Resets value_ and drops bit 0x1.
       */
      private Int64ValueBuilder clearFields() {
        super.clear();
        value_ = 0L;
        bitField = (bitField & ~0x00000001);
        return this;
      }

      /**
       * Builds the current state and merges it into a new builder.
       */
      private Int64ValueBuilder cloneBuilder() {
        return new Int64ValueBuilder().mergeFields(buildPartialFields());
      }

      /**
       * Copies value_ and its bit only when other has it set.
       */
      public final Int64ValueBuilder mergeFields(Int64ValueMessage other) {
        if (other == Int64ValueMessage.getDefaultInstance()) return this;
        if (other.hasValue()) {
          long value = other.getValue();
          bitField |= 0x00000001;
          value_ = value;
        }
        return this;
      }

      /**
       * Always copies the value but carries bit 0x1 only when set; example: a fresh builder gives
       * a message with value_ 0 that writes nothing.
       */
      public final Int64ValueMessage buildPartialFields() {
        Int64ValueMessage result = new Int64ValueMessage(this, (byte) 0);
        int to_bitField = ((bitField & 0x00000001) == 0x00000001) ? 0x00000001 : 0;
        result.value_ = value_;
        result.bitField = to_bitField;
        return result;
      }

      /**
       * Checked build; the check passes, as no field is required.
       */
      @Override
      public final MessageLite build() {
        Int64ValueMessage result = buildPartialFields();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final MessageLite buildPartial() {
        return buildPartialFields();
      }

      @Override
      public final Int64ValueBuilder clear() {
        return clearFields();
      }

      @Override
      public final Int64ValueBuilder clone() {
        return cloneBuilder();
      }

      @Override
      public final Int64ValueMessage getDefaultInstanceForType() {
        return Int64ValueMessage.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFields((Int64ValueMessage) other);
      }

      @Override
      public final Int64ValueBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return this.parseFields(input, extensionRegistry);
      }
    }
  }

  /**
   * Message with one optional int64 field (field number 1).
   */
  public static final class ExtraInfo extends
      GeneratedMessageLite
      implements BodyOrBuilder {
    /**
     * Shared message with value_ 0 and no bit set.
     */
    private static final ExtraInfo defaultInstance = new ExtraInfo();

    /**
     * Bit 0x1 marks value_ as set.
     */
    private int bitField;
    private long value_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      defaultInstance.value_ = 0L;
    }

    private ExtraInfo() {}

    /**
     * Only the byte-argument constructor calls this.
     */
    private ExtraInfo(Int64WrapperBuilder builder) {
      super(builder);
    }

    ExtraInfo(Int64WrapperBuilder builder, byte unused) {
      this(builder);
    }

    /**
     * Fresh builder merged with prototype's value if set.
     */
    public static Int64WrapperBuilder newBuilder(ExtraInfo prototype) {
      return newBuilder().mergeFields(prototype);
    }

    public static ExtraInfo getDefaultInstance() {
      return defaultInstance;
    }

    public static Int64WrapperBuilder newBuilder() { return Int64WrapperBuilder.create(); }

    public final boolean hasValue() {
      return ((bitField & 0x00000001) == 0x00000001);
    }

    public final long getValue() {
      return value_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Example: value_ = 127 set costs 2 bytes, 128 costs 3, since each varint byte holds 7 bits.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, value_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }

    @Override
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Writes tag 8 and the signed varint only when the bit is set.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, value_);
      }
    }

    /**
     * Builder for ExtraInfo, one field with bit 0x1.
     */
    public static final class Int64WrapperBuilder extends
        GeneratedMessageLite.Builder
       implements BodyOrBuilder {
      private int bitField;
      private long value_;

      private Int64WrapperBuilder() {}

      // Reads fields until the end of input or a field that cannot be skipped.
      private Int64WrapperBuilder parseFields(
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
            // Tag 8 is field 1, read as int64.
            case 8: {
              bitField |= 0x00000001;
              value_ = input.readInt64();
              break;
            }
          }
        }
      }

      static Int64WrapperBuilder create() {
        return new Int64WrapperBuilder();
      }

      /**
       * Resets value_ to 0 and drops the bit.
       */
      private Int64WrapperBuilder clearFields() {
        super.clear();
        value_ = 0L;
        bitField = (bitField & ~0x00000001);
        return this;
      }

      private Int64WrapperBuilder cloneBuilder() {
        return new Int64WrapperBuilder().mergeFields(buildPartialFields());
      }

      /**
       * Copies value_ with its bit only when other has it set; the default instance is skipped.
       */
      public final Int64WrapperBuilder mergeFields(ExtraInfo other) {
        if (other == ExtraInfo.getDefaultInstance()) return this;
        if (other.hasValue()) {
          long value = other.getValue();
          bitField |= 0x00000001;
          value_ = value;
        }
        return this;
      }

      /**
       * Copies the value and, when set, bit 0x1, without an initialization check.
       */
      public final ExtraInfo buildPartialFields() {
        ExtraInfo result = new ExtraInfo(this, (byte) 0);
        int to_bitField = ((bitField & 0x00000001) == 0x00000001) ? 0x00000001 : 0;
        result.value_ = value_;
        result.bitField = to_bitField;
        return result;
      }

      @Override
      public final MessageLite build() {
        ExtraInfo result = buildPartialFields();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final MessageLite buildPartial() {
        return buildPartialFields();
      }

      @Override
      public final Int64WrapperBuilder clear() {
        return clearFields();
      }

      @Override
      public final Int64WrapperBuilder clone() {
        return cloneBuilder();
      }

      @Override
      public final ExtraInfo getDefaultInstanceForType() {
        return ExtraInfo.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Casts to ExtraInfo; another message type throws ClassCastException.
       */
      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFields((ExtraInfo) other);
      }

      @Override
      public final Int64WrapperBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return this.parseFields(input, extensionRegistry);
      }
    }
  }

  public interface Int32Int64OrBuilder
      extends MessageLiteOrBuilder {
  }

  /**
   * Message with an optional int32 field (1) and an optional int64 field (2).
   */
  public static final class Int32Int64Message extends
      GeneratedMessageLite
      implements Int32Int64OrBuilder {
    /**
     * Shared message with both values 0 and no bits set.
     */
    private static final Int32Int64Message defaultInstance = new Int32Int64Message();

    /**
     * Bit 0x1 marks intValue_, bit 0x2 longValue_.
     */
    private int bitField;
    private int intValue_;
    private long longValue_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      defaultInstance.intValue_ = 0;
      defaultInstance.longValue_ = 0L;
    }

    private Int32Int64Message() {}

    private Int32Int64Message(Int32Int64Builder builder) {
      super(builder);
    }

    /**
     * Takes an extra byte argument and forwards; buildUnchecked calls it.
     */
    Int32Int64Message(Int32Int64Builder builder, byte unused) {
      this(builder);
    }

    public static Int32Int64Builder newBuilder(Int32Int64Message prototype) {
      return newBuilder().mergeFields(prototype);
    }

    public static Int32Int64Message getDefaultInstance() {
      return defaultInstance;
    }

    public static Int32Int64Builder newBuilder() { return Int32Int64Builder.create(); }

    public final boolean hasIntValue() {
      return ((bitField & 0x00000001) == 0x00000001);
    }

    public final int getIntValue() {
      return intValue_;
    }

    public final boolean hasLongValue() {
      return ((bitField & 0x00000002) == 0x00000002);
    }

    public final long getLongValue() {
      return longValue_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Example: intValue_ = -1 costs 11 bytes, since computeInt32Size sign-extends a negative int32
     * to 10 varint bytes plus the tag; longValue_ = 5 adds 2.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, intValue_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, longValue_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }

    @Override
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Writes field 1 as int32 and field 2 as int64, each only when its bit is set.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, intValue_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, longValue_);
      }
    }

    /**
     * Builder for Int32Int64Message, same bit layout as the message.
     */
    public static final class Int32Int64Builder extends
        GeneratedMessageLite.Builder
       implements Int32Int64OrBuilder {
      private int bitField;
      private int intValue_;
      private long longValue_;

      private Int32Int64Builder() {}

      // Reads fields until the end of input or a field that cannot be skipped.
      private Int32Int64Builder parseFields(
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
            // Tag 8 reads field 1 as int32.
            case 8: {
              bitField |= 0x00000001;
              intValue_ = input.readInt32();
              break;
            }
            // Tag 16 reads field 2 as int64.
            case 16: {
              bitField |= 0x00000002;
              longValue_ = input.readInt64();
              break;
            }
          }
        }
      }

      static Int32Int64Builder create() {
        return new Int32Int64Builder();
      }

      /**
       * Resets both values and clears bits 0x1 and 0x2.
       */
      private Int32Int64Builder clearFields() {
        super.clear();
        intValue_ = 0;
        bitField = (bitField & ~0x00000001);
        longValue_ = 0L;
        bitField = (bitField & ~0x00000002);
        return this;
      }

      private Int32Int64Builder cloneBuilder() {
        return new Int32Int64Builder().mergeFields(buildUnchecked());
      }

      /**
       * Copies each field other has set with its bit; unset fields leave this builder's values.
       */
      public final Int32Int64Builder mergeFields(Int32Int64Message other) {
        if (other == Int32Int64Message.getDefaultInstance()) return this;
        if (other.hasIntValue()) {
          int value = other.getIntValue();
          bitField |= 0x00000001;
          intValue_ = value;
        }
        if (other.hasLongValue()) {
          long value = other.getLongValue();
          bitField |= 0x00000002;
          longValue_ = value;
        }
        return this;
      }

      public final Int32Int64Message buildChecked() {
        Int32Int64Message result = buildUnchecked();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both values and only the set bits. Example: bitField = 0x2 gives a message with
       * only longValue_ present.
       */
      public final Int32Int64Message buildUnchecked() {
        int to_bitField = 0;
        Int32Int64Message result = new Int32Int64Message(this, (byte) 0);
        int from_bitField = bitField;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField = 0x00000001;
        }
        result.intValue_ = intValue_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.longValue_ = longValue_;
        result.bitField = to_bitField;
        return result;
      }

      /**
       * Library build() goes through the checked path, which passes as no field is required.
       */
      @Override
      public final MessageLite build() {
        return buildChecked();
      }

      @Override
      public final MessageLite buildPartial() {
        return buildUnchecked();
      }

      @Override
      public final Int32Int64Builder clear() {
        return clearFields();
      }

      @Override
      public final Int32Int64Builder clone() {
        return cloneBuilder();
      }

      @Override
      public final Int32Int64Message getDefaultInstanceForType() {
        return Int32Int64Message.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFields((Int32Int64Message) other);
      }

      @Override
      public final Int32Int64Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return this.parseFields(input, extensionRegistry);
      }
    }
  }

    /**
     * Message with field 1 intValue (int32) and field 2 longValue (int64), presence in bits 1 and
     * 2 of bits; the encoding is the same as Int32Int64Message's.
     */
    public static final class IntLongMessage extends GeneratedMessageLite implements HeaderOrBuilder {
        private IntLongMessage(IntLongBuilder intLongBuilder) {
            super(intLongBuilder);
        }

        /**
         * Takes an extra byte argument and forwards; buildPartialMessage calls it.
         */
        IntLongMessage(IntLongBuilder intLongBuilder, byte dummy) {
            this(intLongBuilder);
        }

        /**
         * Bit 1 marks intValue set, bit 2 longValue.
         */
        private int bits;
        private int intValue;
        private long longValue;
        /**
         * Shared message; the static block below sets its values to 0, and bits stays 0.
         */
        private static final IntLongMessage defaultInstance = new IntLongMessage();
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        /**
         * Builder for IntLongMessage, same bit layout as the message.
         */
        public static final class IntLongBuilder extends
        GeneratedMessageLite.Builder implements HeaderOrBuilder {
            private int bits;
            private int intValue;
            private long longValue;

            /**
             * Builds the current state and merges it into a new builder.
             */
            private IntLongBuilder cloneBuilder() {
                IntLongBuilder intLongBuilder = new IntLongBuilder().mergeFromMessage(buildPartialMessage());
                return intLongBuilder;
            }

            /**
             * Copies each field other has set and sets its bit; the default instance is skipped at
             * once.
             */
            public final IntLongBuilder mergeFromMessage(IntLongMessage intLongMessage) {
                int bitsTemp;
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
            public final IntLongBuilder clone() {
                return cloneBuilder();
            }

            private IntLongBuilder() {
            }

            @Override
            public final IntLongMessage getDefaultInstanceForType() {
                return IntLongMessage.getDefaultInstance();
            }

            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            /**
             * Checked build; the check passes since no field is required.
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
             * Copies both values and only the set bits, without an initialization check; example:
             * bits = 3 gives both fields present.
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
             * Resets both values and clears bits 1 and 2.
             */
            private IntLongBuilder clearFields() {
                super.clear();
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
                return mergeFromMessage((IntLongMessage) generatedMessageLite);
            }

            @Override
            public final IntLongBuilder clear() {
                return clearFields();
            }

            /**
             * Tag 8 reads intValue as int32 and tag 16 longValue as int64; other tags are skipped,
             * and tag 0 or an end-group tag stops reading.
             */
            private IntLongBuilder mergeFromStream(CodedInputStream cis,
                                                   ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                while (true) {
                    int tagTemp = cis.readTag();
                    switch (tagTemp) {
                        case 0:
                            // end of input
                            return this;
                        case 8:
                            bits = bits | 1;
                            intValue = cis.readInt32();
                            break;
                        case 16:
                            bits = bits | 2;
                            longValue = cis.readInt64();
                            break;
                        default:
                            if (!parseUnknownField(cis, extensionRegistryLite, tagTemp))
                                return this;
                            break;
                    }
                }
            }

            @Override
            public final IntLongBuilder mergeFrom(CodedInputStream cis,
                                                       ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                return mergeFromStream(cis, extensionRegistryLite);
            }

        }

        /**
         * True only when bit 1 is set; a stored 0 may be present or not.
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

        /**
         * Memoized sum over set fields. Example: intValue = 1 and longValue = 300 give 2 + 3 = 5
         * bytes.
         */
        @Override
        public final int getSerializedSize() {
            int memoisizedSerializeTemp = memoizedSerializedSize;
            if (memoisizedSerializeTemp != -1)
                return memoisizedSerializeTemp;
            memoisizedSerializeTemp = 0;
            if ((bits & 1) == 1)
                memoisizedSerializeTemp += CodedOutputStream.computeInt32Size(1, intValue);
            int unused = 3 << 6;
            if ((bits & 2) == 2)
                memoisizedSerializeTemp += CodedOutputStream.computeInt64Size(2, longValue);
            memoizedSerializedSize = memoisizedSerializeTemp;
            return memoisizedSerializeTemp;
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes each set field in number order after filling the size cache.
         */
        @Override
        public final void writeTo(CodedOutputStream cos) throws IOException {
            getSerializedSize();
            if ((bits & 1) == 1)
                cos.writeInt32(1, intValue);
            if ((bits & 2) == 2)
                cos.writeInt64(2, longValue);
        }

        /**
         * Any stored value other than -1 is final; the first call stores 1.
         */
        @Override
        public final boolean isInitialized() {
            int memoisizedInitialized = memoizedIsInitialized;
            if (memoisizedInitialized != -1)
                return memoisizedInitialized == 1 ? true : false;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Fresh builder merged with the given message's set fields.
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

        /**
         * New builder holding this message's set fields.
         */
        @Override
        public final MessageLite.Builder toBuilder() {
            IntLongBuilder intLongBuilder = IntLongBuilder.createBuilder().mergeFromMessage(this);
            return intLongBuilder;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return IntLongBuilder.createBuilder();
        }

        static {
            // Defaults for the shared instance; its bits stay 0, so neither field is written.
            defaultInstance.intValue = 0;
            defaultInstance.longValue = 0L;
        }

        private IntLongMessage() {
        }

    }

    public interface LongValueMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with two optional int64 fields, firstValue (field 1) and secondValue (field 2), with
     * presence bits 1 and 2 in bits.
     */
    public static final class LongValueMessage extends GeneratedMessageLite implements LongValueMessageOrBuilder {
        private LongValueMessage(LongValueBuilder longValueBuilder) {
            super(longValueBuilder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        /**
         * Takes an extra byte argument and forwards; buildPartialMessage calls it.
         */
        LongValueMessage(LongValueBuilder longValueBuilder, byte dummy) {
            this(longValueBuilder);
        }

        /**
         * Bit 1 marks firstValue set, bit 2 secondValue.
         */
        private int bits;
        private long firstValue;
        private long secondValue;
        private static final LongValueMessage defaultInstance = new LongValueMessage();
        /**
         * Both caches have no initializer; each constructor sets them to -1.
         */
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        /**
         * Builder for LongValueMessage with the same bits.
         */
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
             * Copies each field other has set: firstValue through setFirstValue, secondValue
             * directly, both setting their bit.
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
            public final LongValueBuilder clone() {
                return cloneBuilder();
            }

            private LongValueBuilder() {
            }

            @Override
            public final LongValueMessage getDefaultInstanceForType() {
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
             * Copies both values and only the set bits, without an initialization check.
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

            /**
             * Resets both values and clears bits 1 and 2.
             */
            private LongValueBuilder clearFields() {
                super.clear();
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
            public final LongValueBuilder clear() {
                return clearFields();
            }

            /**
             * Tags 8 and 16 read fields 1 and 2 as int64; other tags are skipped, and tag 0 or an
             * end-group tag stops reading.
             */
            private LongValueBuilder mergeFromStream(CodedInputStream cis,
                                                     ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                while (true) {
                    int tagTemp = cis.readTag();
                    switch (tagTemp) {
                        case 0:
                            // end of input
                            return this;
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
            public final LongValueBuilder mergeFrom(CodedInputStream cis,
                                                       ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                return mergeFromStream(cis, extensionRegistryLite);
            }

            /**
             * Sets bit 1 for any value, so 0 is still written.
             */
            public final LongValueBuilder setFirstValue(long firstValue) {
                bits = bits | 1;
                this.firstValue = firstValue;
                return this;
            }

        }

        /**
         * True only when bit 1 is set.
         */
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

        /**
         * Computes only on a cache miss, then stores the result. Example: firstValue = -2 set
         * alone costs 11 bytes, a 10-byte varint plus the tag.
         */
        @Override
        public final int getSerializedSize() {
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

        /**
         * Writes fields 1 and 2 as int64 when their bits are set.
         */
        @Override
        public final void writeTo(CodedOutputStream cos) throws IOException {
            getSerializedSize();
            if ((bits & 1) == 1)
                cos.writeInt64(1, firstValue);
            if ((bits & 2) == 2)
                cos.writeInt64(2, secondValue);
        }

        /**
         * Any stored value other than -1 is final; the first call stores 1.
         */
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

        /**
         * New builder holding this message's set fields.
         */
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
            defaultInstance.firstValue = 0L;
            defaultInstance.secondValue = 0L;
        }

        /**
         * Used for the default instance; sets the caches to -1 since their declarations have none.
         */
        private LongValueMessage() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

    }

    public interface LongLongMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with two optional int64 fields, firstValue (field 1) and secondValue (field 2), with
     * presence bits 1 and 2 in bits.
     */
    public static final class LongLongMessage extends GeneratedMessageLite implements LongLongMessageOrBuilder {
        private LongLongMessage(LongLongBuilder longLongBuilder) {
            super(longLongBuilder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        LongLongMessage(LongLongBuilder longLongBuilder, byte dummy) {
            this(longLongBuilder);
            int unused = 0 >> 2;
        }

        /**
         * Bit 1 marks firstValue set, bit 2 secondValue.
         */
        private int bits;
        private long firstValue;
        private long secondValue;
        private static final LongLongMessage defaultInstance = new LongLongMessage();
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        /**
         * Builder for LongLongMessage with the same bits.
         */
        public static final class LongLongBuilder extends
        GeneratedMessageLite.Builder implements LongLongMessageOrBuilder {
            private int bits;
            private long firstValue;
            private long secondValue;

            /**
             * Builds the current state and merges it into a new builder.
             */
            private LongLongBuilder cloneBuilder() {
                LongLongBuilder longLongBuilder = new LongLongBuilder().mergeFromMessage(buildPartialMessage());
                return longLongBuilder;
            }

            private LongLongBuilder() {
            }

            @Override
            public final LongLongMessage getDefaultInstanceForType() {
                return LongLongMessage.getDefaultInstance();
            }

            /**
             * New empty builder with no bits set.
             */
            static LongLongBuilder createBuilder() {
                LongLongBuilder longLongBuilder = new LongLongBuilder();
                int unused = 6 << 0;
                return longLongBuilder;
            }

            @Override
            public final LongLongBuilder clone() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite build() {
                return buildMessage();
            }

            /**
             * Checked build; the check passes since no field is required.
             */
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

            /**
             * Copies both values and only the set bits; example: bits = 1 gives a message that
             * writes only field 1.
             */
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
             * Copies each field other has set, firstValue via setFirstValue; the default instance
             * is skipped.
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

            /**
             * Resets both values and clears bits 1 and 2.
             */
            private LongLongBuilder clearFields() {
                super.clear();
                firstValue = 0L;
                bits = (bits & ~1);
                secondValue = 0L;
                bits = (bits & ~2);
                return this;
            }

            @Override
            public final LongLongBuilder clear() {
                return clearFields();
            }

            /**
             * Tags 8 and 16 read the two int64 fields; other tags are skipped, and tag 0 or an
             * end-group tag stops reading.
             */
            private LongLongBuilder mergeFromStream(CodedInputStream cis,
                                                    ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                while (true) {
                    int tagTemp = cis.readTag();
                    switch (tagTemp) {
                        case 0:
                            // end of input
                            return this;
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
            public final LongLongBuilder mergeFrom(CodedInputStream cis,
                                                       ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                return mergeFromStream(cis, extensionRegistryLite);
            }

            /**
             * Sets bit 1 for any value, so 0 is still encoded.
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

        /**
         * Computes only on a cache miss. Example: both fields set to 1 give 2 + 2 = 4 bytes.
         */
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

        /**
         * Writes each set field in number order after filling the size cache.
         */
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

        /**
         * Any stored value other than -1 is final; the first call stores 1.
         */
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
            defaultInstance.firstValue = 0L;
            defaultInstance.secondValue = 0L;
        }

        /**
         * Used for the default instance; the caches start at -1 since their declarations have no
         * initializer.
         */
        private LongLongMessage() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

    }

    /**
     * Message with two optional int64 fields, firstValue (field 1) and secondValue (field 2), with
     * presence bits 1 and 2 in bits; implements AckOrBuilder.
     */
    public static final class LongPairMessage extends GeneratedMessageLite implements AckOrBuilder {
        private int bits;
        private long firstValue;
        private long secondValue;
        /**
         * Shared message with both values 0 and no bits set.
         */
        private static final LongPairMessage defaultInstance = new LongPairMessage();
        /**
         * -1 until the first isInitialized call, then 1.
         */
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        /**
         * Builder for LongPairMessage with the same bits.
         */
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
             * Copies each field other has set and its bit; the default instance is skipped at
             * once.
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
            public final LongPairMessage getDefaultInstanceForType() {
                return LongPairMessage.getDefaultInstance();
            }

            /**
             * Resets both values and clears bits 1 and 2.
             */
            private LongPairBuilder clearFields() {
                super.clear();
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

            /**
             * Checked build; the check passes since no field is required.
             */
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

            /**
             * Copies both values and only the set bits, without an initialization check.
             */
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
            public final LongPairBuilder clear() {
                return clearFields();
            }

            /**
             * Tags 8 and 16 read the two int64 fields; other tags are skipped, and tag 0 or an
             * end-group tag stops reading.
             */
            private LongPairBuilder mergeFromStream(CodedInputStream cis,
                                                    ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                while (true) {
                    int tagTemp = cis.readTag();
                    switch (tagTemp) {
                        case 0:
                            // end of input
                            return this;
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
            public final LongPairBuilder mergeFrom(CodedInputStream cis,
                                                       ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
                return mergeFromStream(cis, extensionRegistryLite);
            }

            @Override
            public final LongPairBuilder clone() {
                return cloneBuilder();
            }

            /**
             * Sets bit 1 for any value, so 0 is written explicitly.
             */
            public final LongPairBuilder setFirstValue(long firstValue1) {
                bits = bits | 1;
                firstValue = firstValue1;
                return this;
            }

        }

        /**
         * True only when bit 1 is set.
         */
        public final boolean hasFirstValue() {
            boolean flag = true;
            if ((bits & 1) != 1)
                flag = false;
            return flag;
        }

        public final long getFirstValue() {
            return firstValue;
        }

        /**
         * True only when bit 2 is set.
         */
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

        /**
         * Memoized sum over set fields. Example: secondValue = 128 set alone costs 1 + 2 = 3
         * bytes.
         */
        @Override
        public final int getSerializedSize() {
            int memoisizedSerializeTemp = memoizedSerializedSize;
            if (memoisizedSerializeTemp != -1)
                return memoisizedSerializeTemp;
            memoisizedSerializeTemp = 0;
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

        /**
         * Writes fields 1 and 2 as int64 when set.
         */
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

        /**
         * Fresh builder merged with the given message's set fields.
         */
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
            defaultInstance.firstValue = 0L;
            defaultInstance.secondValue = 0L;
        }

        /**
         * Used only for the default instance.
         */
        private LongPairMessage() {
        }

        private LongPairMessage(LongPairBuilder longPairBuilder) {
            super(longPairBuilder);
            int unused = 6 ^ 3;
        }

        /**
         * Takes an extra byte argument and forwards; buildPartialMessage calls it.
         */
        LongPairMessage(LongPairBuilder longPairBuilder, byte dummy) {
            this(longPairBuilder);
        }

    }

    public interface MemberListOrBuilder extends MessageLiteOrBuilder {

    }

    /**
     * Message with five optional fields: timestamp (1, int64), type (2, int32), sentTime (3,
     * int64), readTime (4, int64) and payload (5, bytes), tracked by bits 1, 2, 4, 8 and 16 of
     * bitField0.
     */
    public static final class MessageContent extends GeneratedMessageLite implements MessageContentOrBuilder {
        private static final MessageContent defaultInstance = new MessageContent();

        /**
         * One bit per field, in field order from 1 to 16.
         */
        private int bitField0;

        private long timestamp;

        private int type;

        // optional
        private long sentTime;

        // optional
        private long readTime;

        /**
         * Bytes field; empty on the default instance, never null.
         */
        private ByteString payload;

        /**
         * Both caches have no initializer; the constructors set them to -1.
         */
        private int memoizedIsInitialized;

        private int memoizedSerializedSize;

        static {
            defaultInstance.timestamp = 0L;
            defaultInstance.type = 0;
            defaultInstance.sentTime = 0L;
            defaultInstance.readTime = 0L;
            defaultInstance.payload = ByteString.EMPTY;
        }

        /**
         * Used for the default instance.
         */
        private MessageContent() {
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

        /**
         * New builder merged with prototype's set fields.
         */
        public static Builder newBuilder(MessageContent prototype) {
            return new Builder().mergeFrom(prototype);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Bit 1 set means timestamp was set, even to 0.
         */
        public final boolean hasTimestamp() {
            return (this.bitField0 & 1) == 1;
        }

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

        /**
         * Bit 16 marks payload, field 5.
         */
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

        /**
         * Memoized sum of set fields. Example: type = 3 and a 4-byte payload give 2 + (1 + 1 + 4)
         * = 8 bytes.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.computeInt64Size(1, this.timestamp);
            }
            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.type);
            }
            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeInt64Size(3, this.sentTime);
            }
            if ((this.bitField0 & 8) == 8) {
                size += CodedOutputStream.computeInt64Size(4, this.readTime);
            }
            if ((this.bitField0 & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, this.payload);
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

        /**
         * Writes set fields in order 1 to 5; payload goes out with tag 42 and a length prefix.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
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
         * Builder for MessageContent, same bit layout as the message.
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

            /**
             * payload starts empty so an unset payload copied to a message is not null.
             */
            private Builder() {
                this.payload = ByteString.EMPTY;
            }

            /**
             * A matching tag reads its field and continue moves on; any other nonzero tag drops
             * out of the switch to parseUnknownField. Tag 0 ends input.
             */
            private Builder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        switch (tag) {
                            // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints; 42 is field 5,
                            // length-delimited.
                            case 8:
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
                            case 42:
                                this.bitField0 |= 16;
                                this.payload = input.readBytes();
                                continue;
                        }
                        // Reached only for tags the switch did not handle; false means an
                        // end-group tag.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            }

            /**
             * Resets each field and clears its bit: -2, -3, -5, -9 and -17 are ~1, ~2, ~4, ~8 and
             * ~16.
             */
            private Builder clearFields() {
                super.clear();
                this.timestamp = 0;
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

            /**
             * Builds the current state and merges it into a new builder.
             */
            private Builder cloneBuilder() {
                Builder builder = new Builder();
                return builder.mergeFrom(buildPartialImpl());
            }

            /**
             * Copies each field other has set with its bit; fields other lacks keep this builder's
             * values.
             */
            public final Builder mergeFrom(MessageContent other) {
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
                // Null is rejected before the bit is set.
                if (other.hasPayload()) {
                    ByteString payload = other.getPayload();
                    if (payload == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0 |= 16;
                    this.payload = payload;
                }
                return this;
            }

            /**
             * Copies all values and only the set bits. Example: bitField0 = 0x12 gives a message
             * with type and payload present.
             */
            public final MessageContent buildPartialImpl() {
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
                messageContent.bitField0 = i;
                return messageContent;
            }

            /**
             * Returns the built message if it passes isInitialized, which it does as no field is
             * required.
             */
            @Override
            public final MessageLite build() {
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
            public final Builder clear() {
                return clearFields();
            }

            @Override
            public final Builder clone() {
                return cloneBuilder();
            }

            @Override
            public final MessageContent getDefaultInstanceForType() {
                return MessageContent.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((MessageContent) other);
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFields(input, extensionRegistry);
            }
        }
    }

    public interface MessageContentOrBuilder extends MessageLiteOrBuilder {

    }

    public interface MessageOrBuilder extends MessageLiteOrBuilder {

    }

    /**
     * Message with timestamp (field 1, int64), status (field 2, int32) and code (field 3, int32),
     * tracked by bits 1, 2 and 4 of bitField0.
     */
    public static final class MessageStatus extends GeneratedMessageLite implements MessageStatusOrBuilder {
        private static final MessageStatus defaultInstance = new MessageStatus();

        /**
         * One bit per field: 1 timestamp, 2 status, 4 code.
         */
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

        /**
         * Used for the default instance; sets caches to -1 since their declarations have no
         * initializer.
         */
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

        /**
         * New builder merged with prototype's set fields.
         */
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

        /**
         * Memoized sum of set fields. Example: status = -1 costs 11 bytes, because
         * computeInt32Size sign-extends it to a 10-byte varint.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.computeInt64Size(1, this.timestamp);
            }
            if ((this.bitField0 & 2) == 2) {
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

        /**
         * Writes set fields in number order.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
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

        /**
         * Builder for MessageStatus, same bit layout as the message.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder
                implements MessageStatusOrBuilder {
            private int bitField0;

            private long timestamp;

            private int status;

            private int code;

            private Builder() {
            }

            /**
             * Known tags read their field and continue; any other nonzero tag leaves the switch
             * and is skipped. Tag 0 ends input.
             */
            private Builder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        switch (tag) {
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
                        // false from parseUnknownField means an end-group tag, which ends this
                        // message.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            }

            /**
             * Resets each field and clears its bit with ~1, ~2 and ~4.
             */
            private Builder clearFields() {
                super.clear();
                this.timestamp = 0;
                this.bitField0 &= -2;
                this.status = 0;
                this.bitField0 &= -3;
                this.code = 0;
                this.bitField0 &= -5;
                return this;
            }

            private Builder cloneBuilder() {
                return new Builder().mergeFrom(buildPartialImpl());
            }

            /**
             * Copies each field other has set with its bit.
             */
            public final Builder mergeFrom(MessageStatus other) {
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

            /**
             * Copies all values and only the set bits. Example: bitField0 = 0x5 gives timestamp
             * and code present.
             */
            public final MessageStatus buildPartialImpl() {
                MessageStatus messageStatus = new MessageStatus(this, (byte) 0);
                int i = 0;
                if ((this.bitField0 & 1) == 1) {
                    i = 0 | 1;
                }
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

            /**
             * Returns the message if it passes isInitialized, which it does as no field is
             * required.
             */
            @Override
            public final MessageLite build() {
                MessageStatus messageStatus = buildPartialImpl();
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
            public final Builder clear() {
                return clearFields();
            }

            @Override
            public final Builder clone() {
                return cloneBuilder();
            }

            @Override
            public final MessageStatus getDefaultInstanceForType() {
                return MessageStatus.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((MessageStatus) other);
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFields(input, extensionRegistry);
            }
        }
    }

    public interface MessageStatusOrBuilder extends MessageLiteOrBuilder {

    }

    /**
     * Message with two optional int64 fields, seconds (field 1) and nanos (field 2), tracked by
     * bits 1 and 2 of bitField0.
     */
    public final static class MessageTimestamp extends GeneratedMessageLite implements ContactOrBuilder {
        private static final MessageTimestamp defaultInstance = new MessageTimestamp();

        /**
         * Bit 1 marks seconds set, bit 2 nanos.
         */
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

        /**
         * Used for the default instance; sets caches to -1 since their declarations have no
         * initializer.
         */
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

        /**
         * New builder merged with prototype's set fields.
         */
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

        /**
         * Memoized sum of set fields; example: seconds = 1 and nanos = 500 give 2 + 3 = 5 bytes.
         */
        @Override
        public final int getSerializedSize() {
            int i2 = this.memoizedSerializedSize;
            if (i2 != -1) {
                return i2;
            }
            // Starts from field 1's size or 0, then field 2's size is added.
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

        /**
         * Writes set fields in number order after filling the size cache.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeInt64(1, this.seconds);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeInt64(2, this.nanos);
            }
        }

        /**
         * Builder for MessageTimestamp, same bits as the message.
         */
        public static final class MessageTimestampBuilder
                extends GeneratedMessageLite.Builder
                implements ContactOrBuilder {
            /**
             * Bit 1 marks seconds set, bit 2 nanos.
             */
            private int bitField0;
            private long nanos;
            private long seconds;

            private MessageTimestampBuilder() {
            }

            /**
             * After a known tag, break leaves the switch and the loop reads on. Other tags go to
             * the default case, where an end-group tag ends reading. Tag 0 ends input.
             */
            private MessageTimestampBuilder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        switch (tag) {
                            case 8:
                                this.bitField0 |= 1;
                                this.seconds = input.readInt64();
                                break;
                            case 16:
                                this.bitField0 |= 2;
                                this.nanos = input.readInt64();
                                break;
                            // Skips the unknown field; false means an end-group tag.
                            default:
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    return this;
                                }
                        }
                    } else {
                        return this;
                    }
                }
            }

            /**
             * Resets both fields and clears bits 1 and 2.
             */
            private MessageTimestampBuilder clearFields() {
                super.clear();
                this.seconds = 0;
                this.bitField0 &= -2;
                this.nanos = 0;
                this.bitField0 &= -3;
                return this;
            }

            private MessageTimestampBuilder cloneBuilder() {
                return new MessageTimestampBuilder().mergeFromTimestamp(buildPartialImpl());
            }

            /**
             * Sets bit 1 for any value, so 0 is still written.
             */
            public final MessageTimestampBuilder setSeconds(long value) {
                this.bitField0 |= 1;
                this.seconds = value;
                return this;
            }

            /**
             * Copies each field other has set; seconds via setSeconds, nanos directly.
             */
            public final MessageTimestampBuilder mergeFromTimestamp(MessageTimestamp other) {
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

            /**
             * Copies both values and only the set bits, without a check.
             */
            public final MessageTimestamp buildPartialImpl() {
                MessageTimestamp messageTimestamp = new MessageTimestamp(this, (byte) 0);
                // Takes bit 1 if set, else 0.
                int i2 = ((this.bitField0 & 1) == 1 ? 1 : 0) | 0;
                messageTimestamp.seconds = this.seconds;
                // Adds bit 2 when set. Example: bitField0 = 2 gives 0 from the first test and 2 |
                // 0 = 2 here, so only nanos is present.
                int i = (this.bitField0 & 2) == 2 ? 2 | i2 : i2;
                messageTimestamp.nanos = this.nanos;
                messageTimestamp.bitField0 = i;
                return messageTimestamp;
            }

            /**
             * Library build() goes through the checked path, which passes as no field is required.
             */
            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildPartialImpl();
            }

            @Override
            public final MessageTimestampBuilder clear() {
                return clearFields();
            }

            @Override
            public final MessageTimestampBuilder clone() {
                return cloneBuilder();
            }

            @Override
            public final MessageTimestamp getDefaultInstanceForType() {
                return MessageTimestamp.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFromTimestamp((MessageTimestamp) other);
            }

            @Override
            public final MessageTimestampBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFields(input, extensionRegistry);
            }
        }
    }

  /**
   * Message with repeated field 1 members_ of AckInfo and optional field 2 total_ (uint32). The
   * message's bit 0x1 marks total_, while the builder uses 0x1 for list ownership and 0x2 for
   * total_, and buildUnvalidated maps one layout to the other.
   */
  public static final class MemberList extends
      GeneratedMessageLite implements
      MemberListOrBuilder {
    // Use MemberList.newBuilder() to construct.
    private MemberList(Builder builder) {
      super(builder);
    }
    private MemberList() {
    }
    
    /**
     * Assigned in the static block at the end of the class, which also sets its empty list and
     * zero total.
     */
    private static final MemberList defaultInstance;
    public static MemberList getDefaultInstance() {
      return defaultInstance;
    }
    
    public MemberList getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Bit 0x1 marks total_ set; members_ has no bit.
     */
    private int bitField0;
    /**
     * Unmodifiable or shared list from the builder, or the empty list on the default instance.
     */
    private java.util.List<AckInfo> members_;
    public java.util.List<AckInfo> getMembersList() {
      return members_;
    }
    
    private int total_;
    public boolean hasTotal() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public int getTotal() {
      return total_;
    }
    
    /**
     * Called only for the default instance, so its list getter returns an empty list, not null.
     */
    private void initFields() {
      members_ = java.util.Collections.emptyList();;
      total_ = 0;
    }
    private int memoizedIsInitialized = -1;
    /**
     * The first call stores 1; no field is required.
     */
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Members go first as tag-10 messages, then total_ with tag 16 as an unsigned 32-bit varint if
     * set.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < members_.size(); i++) {
        output.writeMessage(1, members_.get(i));
      }
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeUInt32(2, total_);
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Each member adds tag, length and body; total_ adds its tag and varint. Example: two members
     * of 3 bytes each and total_ 5 give 5 + 5 + 2 = 12.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      for (int i = 0; i < members_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, members_.get(i));
      }
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, total_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    @Override
    public Builder newBuilderForType() { return new Builder(); }
    public static Builder newBuilder() { return new Builder(); }
    /**
     * New builder holding this message's members and total.
     */
    public Builder toBuilder() { return new Builder().mergeFromMemberList(this); }
    public static Builder newBuilderFrom(MemberList prototype) {
      return new Builder().mergeFromMemberList(prototype);
    }
    
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          MemberList, Builder> implements MemberListOrBuilder {
      // Construct using MemberList.newBuilder()
      private Builder() {}
      
      // Bit 0x1: members_ is a private mutable copy; bit 0x2: total_ is set.
      private int bitField0;
      /**
       * Starts as the shared empty list and bit 0x1 clear, so the first add copies it.
       */
      private java.util.List<AckInfo> members_ =
        java.util.Collections.emptyList();
      
      private int total_ ;
      /**
       * Sets builder bit 0x2, which buildUnvalidated turns into message bit 0x1.
       */
      public Builder setTotal(int value) {
        bitField0 |= 0x00000002;
        total_ = value;
        return this;
      }
      
      
      public boolean isInitialized() {
        return true;
      }
      
      
      /**
       * Resets the list and total and clears both builder bits.
       */
      private Builder clearFields() {
        super.clear();
        members_ = java.util.Collections.emptyList();;
        bitField0 = (bitField0 & ~0x00000001);
        total_ = 0;
        bitField0 = (bitField0 & ~0x00000002);
        
        return this;
      }
      
      public Builder clear() {
        return clearFields();
      }
      
      /**
       * Builds the current state and merges it into a new builder, which adopts the built list.
       */
      private Builder cloneBuilder() {
        return new Builder().mergeFromMemberList(buildUnvalidated());
      }
      
      public Builder clone() {
        return cloneBuilder();
      }
      
      public MemberList getDefaultInstanceForType() {
        return MemberList.getDefaultInstance();
      }
      
      
      /**
       * Checked build; the check passes since no field is required.
       */
      public MemberList buildValidated() {
        MemberList result = buildUnvalidated();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public MemberList build() {
        return buildValidated();
      }
      
      public MemberList buildPartial() {
        return buildUnvalidated();
      }
      
      /**
       * Moves presence bits between layouts: builder bit 0x2 for total_ becomes message bit 0x1,
       * while builder bit 0x1 is used up by wrapping members_ unmodifiable. Example: builder bits
       * 0x3 give message bits 0x1 and leave the builder at 0x2.
       */
      public MemberList buildUnvalidated() {
        MemberList result = new MemberList(this);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        // Tests the live field because the ownership bit is cleared here; total's bit is read from
        // the saved copy.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          members_ = java.util.Collections.unmodifiableList(members_);
          bitField0 = (bitField0 & ~0x00000001);
        }
        result.members_ = members_;
        // Builder bit 0x2 maps to message bit 0x1.
        if (((from_bitField0 & 0x00000002) == 0x00000002)) {
          to_bitField0 |= 0x00000001;
        }
        result.total_ = total_;
        result.bitField0 = to_bitField0;
        return result;
      }
      
      /**
       * Rejects null, then copies a shared list before appending, so a built MemberList is never
       * changed.
       */
      public Builder addMembers(AckInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMembersIsMutable();
        members_.add(value);
        return this;
      }
      
      /**
       * Appends other's members, adopting the list outright when this builder has none, and copies
       * total_ through setTotal when other has it.
       */
      public Builder mergeFromMemberList(MemberList other) {
        // getDefaultInstance here resolves to MemberList's static method; the default instance has
        // nothing to merge.
        if (other == getDefaultInstance()) return this;
        if (!other.members_.isEmpty()) {
          if (members_.isEmpty()) {
            members_ = other.members_;
            bitField0 = (bitField0 & ~0x00000001);
          } else {
            ensureMembersIsMutable();
            members_.addAll(other.members_);
          }
          
        }
        if (other.hasTotal()) {
          setTotal(other.getTotal());
        }
        return this;
      }
      
      public Builder mergeFrom(MemberList other) {
        return mergeFromMemberList(other);
      }
      
      /**
       * Tag 10 reads one AckInfo and adds it through addMembers, tag 16 reads total_ as uint32;
       * other tags are skipped, and tag 0 or an end-group tag stops reading.
       */
      private Builder readFields(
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
            case 10: {
              AckInfo.Builder subBuilder = AckInfo.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              // buildUnvalidated returns a new AckInfo, so the null check in addMembers passes.
              addMembers(subBuilder.buildUnvalidated());
              break;
            }
            case 16: {
              bitField0 |= 0x00000002;
              total_ = input.readUInt32();
              break;
            }
          }
        }
      }
      
      public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
        return readFields(input, extensionRegistry);
      }
      
      
      // Copies the shared list before the first change.
      private void ensureMembersIsMutable() {
        // Copies the list only while this builder does not own it, then marks it owned.
        if (!((bitField0 & 0x00000001) == 0x00000001)) {
          members_ = new java.util.ArrayList<AckInfo>(members_);
          bitField0 |= 0x00000001;
         }
      }
      
    }
    
    static {
      // Builds the default instance and fills its fields once the class loads.
      defaultInstance = new MemberList();
      defaultInstance.initFields();
    }
    
  }
  
  /**
   * Message with nine optional fields: messageId_, sendTime_ and receiveTime_ (1 to 3, int64),
   * status_ (4, int32), payload_ (5, Envelope), version_ (6, uint32), type_ (7, int32), sequence_
   * (8, uint64) and extra_ (9, BooleanFlagsMessage), with presence bits 0x1 to 0x100 in field
   * order.
   */
  public  static final class AckInfo extends
      GeneratedMessageLite implements
      AckInfoOrBuilder {
    // Use AckInfo.newBuilder() to construct.
    private AckInfo(Builder builder) {
      super(builder);
    }
    private AckInfo() {
    }
    
    private static final AckInfo defaultInstance;
    public static AckInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public AckInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Nine presence bits, 0x1 for field 1 up to 0x100 for field 9.
     */
    private int bitField0;
    private long messageId_;
    public boolean hasMessageId() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public long getMessageId() {
      return messageId_;
    }
    
    private long sendTime_;
    public boolean hasSendTime() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }
    public long getSendTime() {
      return sendTime_;
    }
    
    private long receiveTime_;
    public boolean hasReceiveTime() {
      return ((bitField0 & 0x00000004) == 0x00000004);
    }
    public long getReceiveTime() {
      return receiveTime_;
    }
    
    private int status_;
    public boolean hasStatus() {
      return ((bitField0 & 0x00000008) == 0x00000008);
    }
    public int getStatus() {
      return status_;
    }
    
    /**
     * Nested message; on the default instance and in a new builder it is Envelope's default
     * instance.
     */
    private Envelope payload_;
    public boolean hasPayload() {
      return ((bitField0 & 0x00000010) == 0x00000010);
    }
    public Envelope getPayload() {
      return payload_;
    }
    
    private int version_;
    public boolean hasVersion() {
      return ((bitField0 & 0x00000020) == 0x00000020);
    }
    public int getVersion() {
      return version_;
    }
    
    private int type_;
    public boolean hasType() {
      return ((bitField0 & 0x00000040) == 0x00000040);
    }
    public int getType() {
      return type_;
    }
    
    private long sequence_;
    public boolean hasSequence() {
      return ((bitField0 & 0x00000080) == 0x00000080);
    }
    public long getSequence() {
      return sequence_;
    }
    
    /**
     * Nested BooleanFlagsMessage; its default is BooleanFlagsMessage's default instance.
     */
    private BooleanFlagsMessage extra_;
    public boolean hasExtra() {
      return ((bitField0 & 0x00000100) == 0x00000100);
    }
    public BooleanFlagsMessage getExtra() {
      return extra_;
    }
    
    /**
     * Fills the default instance only; nested fields point at the other types' default instances
     * rather than null.
     */
    private void initFields() {
      messageId_ = 0L;
      sendTime_ = 0L;
      receiveTime_ = 0L;
      status_ = 0;
      payload_ = Envelope.getDefaultInstance();
      version_ = 0;
      type_ = 0;
      sequence_ = 0L;
      extra_ = BooleanFlagsMessage.getDefaultInstance();
    }
    private int memoizedIsInitialized = -1;
    /**
     * The first call stores 1; no field is required.
     */
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes set fields in order 1 to 9; fields 5 and 9 go out as length-prefixed nested messages,
     * field 6 as uint32 and field 8 as uint64.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, messageId_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, sendTime_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, receiveTime_);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, status_);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, payload_);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        output.writeUInt32(6, version_);
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, type_);
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        output.writeUInt64(8, sequence_);
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        output.writeMessage(9, extra_);
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Memoized sum of set fields. Example: only payload_ set, encoding to 4 bytes, gives 1 + 1 + 4
     * = 6.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, messageId_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, sendTime_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, receiveTime_);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, status_);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, payload_);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, version_);
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, type_);
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(8, sequence_);
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, extra_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    @Override
    public Builder newBuilderForType() { return new Builder(); }
    public static Builder newBuilder() { return new Builder(); }
    /**
     * New builder holding this message's set fields.
     */
    public Builder toBuilder() { return new Builder().mergeFromMemberInfo(this); }
    
    /**
     * Builder for AckInfo, same nine bits as the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AckInfo, Builder> implements AckInfoOrBuilder {
      // Construct using AckInfo.newBuilder()
      private Builder() {}
      
      /**
       * Bits 0x1 to 0x100 for fields 1 to 9.
       */
      private int bitField0;
      private long messageId_ ;
      public Builder setMessageId(long value) {
        bitField0 |= 0x00000001;
        messageId_ = value;
        return this;
      }
      
      private long sendTime_ ;
      public Builder setSendTime(long value) {
        bitField0 |= 0x00000002;
        sendTime_ = value;
        return this;
      }
      
      private long receiveTime_ ;
      public Builder setReceiveTime(long value) {
        bitField0 |= 0x00000004;
        receiveTime_ = value;
        return this;
      }
      
      private int status_ ;
      public Builder setStatus(int value) {
        bitField0 |= 0x00000008;
        status_ = value;
        return this;
      }
      
      /**
       * Starts at Envelope's default so the merge code can recognise an untouched payload by
       * identity.
       */
      private Envelope payload_ = Envelope.getDefaultInstance();
      
      private int version_ ;
      
      private int type_ ;
      
      private long sequence_ ;
      
      /**
       * Starts at BooleanFlagsMessage's default, recognised by identity in the merge code.
       */
      private BooleanFlagsMessage extra_ = BooleanFlagsMessage.getDefaultInstance();
      
      
      public boolean isInitialized() {
        return true;
      }
      
      
      /**
       * Resets all nine fields and bits 0x1 to 0x100; nested fields go back to their default
       * instances.
       */
      private Builder clearFields() {
        super.clear();
        messageId_ = 0L;
        bitField0 = (bitField0 & ~0x00000001);
        sendTime_ = 0L;
        bitField0 = (bitField0 & ~0x00000002);
        receiveTime_ = 0L;
        bitField0 = (bitField0 & ~0x00000004);
        status_ = 0;
        bitField0 = (bitField0 & ~0x00000008);
        payload_ = Envelope.getDefaultInstance();
        bitField0 = (bitField0 & ~0x00000010);
        version_ = 0;
        bitField0 = (bitField0 & ~0x00000020);
        type_ = 0;
        bitField0 = (bitField0 & ~0x00000040);
        sequence_ = 0L;
        bitField0 = (bitField0 & ~0x00000080);
        extra_ = BooleanFlagsMessage.getDefaultInstance();
        bitField0 = (bitField0 & ~0x00000100);
        
        return this;
      }
      
      public Builder clear() {
        return clearFields();
      }
      
      /**
       * Builds the current state and merges it into a new builder.
       */
      private Builder cloneBuilder() {
        return new Builder().mergeFromMemberInfo(buildUnvalidated());
      }
      
      public Builder clone() {
        return cloneBuilder();
      }
      
      public AckInfo getDefaultInstanceForType() {
        return AckInfo.getDefaultInstance();
      }
      
      
      /**
       * Checked build; the check passes since no field is required.
       */
      public AckInfo buildValidated() {
        AckInfo result = buildUnvalidated();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public AckInfo build() {
        return buildValidated();
      }
      
      public AckInfo buildPartial() {
        return buildUnvalidated();
      }
      
      /**
       * Copies every value and the set bits one to one; nested messages are carried over by
       * reference.
       */
      public AckInfo buildUnvalidated() {
        AckInfo result = new AckInfo(this);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (((from_bitField0 & 0x00000001) == 0x00000001)) {
          to_bitField0 |= 0x00000001;
        }
        result.messageId_ = messageId_;
        if (((from_bitField0 & 0x00000002) == 0x00000002)) {
          to_bitField0 |= 0x00000002;
        }
        result.sendTime_ = sendTime_;
        if (((from_bitField0 & 0x00000004) == 0x00000004)) {
          to_bitField0 |= 0x00000004;
        }
        result.receiveTime_ = receiveTime_;
        if (((from_bitField0 & 0x00000008) == 0x00000008)) {
          to_bitField0 |= 0x00000008;
        }
        result.status_ = status_;
        if (((from_bitField0 & 0x00000010) == 0x00000010)) {
          to_bitField0 |= 0x00000010;
        }
        result.payload_ = payload_;
        if (((from_bitField0 & 0x00000020) == 0x00000020)) {
          to_bitField0 |= 0x00000020;
        }
        result.version_ = version_;
        if (((from_bitField0 & 0x00000040) == 0x00000040)) {
          to_bitField0 |= 0x00000040;
        }
        result.type_ = type_;
        if (((from_bitField0 & 0x00000080) == 0x00000080)) {
          to_bitField0 |= 0x00000080;
        }
        result.sequence_ = sequence_;
        if (((from_bitField0 & 0x00000100) == 0x00000100)) {
          to_bitField0 |= 0x00000100;
        }
        result.extra_ = extra_;
        result.bitField0 = to_bitField0;
        return result;
      }
      
      /**
       * Scalar fields other has set overwrite this builder's. The nested payload_ and extra_ are
       * merged field by field when this builder already holds a non-default value, and otherwise
       * replaced by other's.
       */
      public Builder mergeFromMemberInfo(AckInfo other) {
        if (other == getDefaultInstance()) return this;
        if (other.hasMessageId()) {
          setMessageId(other.getMessageId());
        }
        if (other.hasSendTime()) {
          setSendTime(other.getSendTime());
        }
        if (other.hasReceiveTime()) {
          setReceiveTime(other.getReceiveTime());
        }
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasPayload()) {
          Envelope value = other.getPayload();
          // Merges only when bit 0x10 is set and payload_ is not the default instance. Example: a
          // builder payload with content set and other's with nonce set give a payload with both.
          payload_ =
            (((bitField0 & 0x00000010) == 0x00000010) &&
            payload_ != Envelope.getDefaultInstance()) ?
            Envelope.newBuilder(payload_).mergeFromMessage(value).buildUnchecked() :
            value;
          bitField0 |= 0x00000010;
        }
        if (other.hasVersion()) {
          int value = other.getVersion();
          bitField0 |= 0x00000020;
          version_ = value;
        }
        if (other.hasType()) {
          int value = other.getType();
          bitField0 |= 0x00000040;
          type_ = value;
        }
        if (other.hasSequence()) {
          long value = other.getSequence();
          bitField0 |= 0x00000080;
          sequence_ = value;
        }
        if (other.hasExtra()) {
          BooleanFlagsMessage value = other.getExtra();
          // Same rule for extra_: a set, non-default value is merged flag by flag with other's,
          // otherwise replaced.
          extra_ =
            (((bitField0 & 0x00000100) == 0x00000100) &&
            extra_ != BooleanFlagsMessage.getDefaultInstance()) ?
            BooleanFlagsMessage.newBuilder(extra_).mergeFlags(value).buildUnchecked() :
            value;
          bitField0 |= 0x00000100;
        }
        return this;
      }
      
      public Builder mergeFrom(AckInfo other) {
        return mergeFromMemberInfo(other);
      }
      
      /**
       * Tags 8 to 64 carry fields 1 to 8 as varints; 42 and 74 carry the nested payload_ and
       * extra_. A nested field seen more than once merges into the earlier value.
       */
      private Builder readFields(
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
              messageId_ = input.readInt64();
              break;
            }
            case 16: {
              bitField0 |= 0x00000002;
              sendTime_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0 |= 0x00000004;
              receiveTime_ = input.readInt64();
              break;
            }
            case 32: {
              bitField0 |= 0x00000008;
              status_ = input.readInt32();
              break;
            }
            // Tag 42 is field 5, length-delimited.
            case 42: {
              Envelope.EnvelopeBuilder subBuilder = Envelope.newBuilder();
              // Seeds the sub-builder with the current payload, so a repeated field 5 merges
              // instead of replacing.
              if ((bitField0 & 0x00000010) == 0x00000010) {
                subBuilder.mergeFromMessage(payload_);
              }
              input.readMessage(subBuilder, extensionRegistry);
              // Built without an initialization check.
              payload_ = subBuilder.buildUnchecked();
              bitField0 |= 0x00000010;
              break;
            }
            case 48: {
              bitField0 |= 0x00000020;
              version_ = input.readUInt32();
              break;
            }
            case 56: {
              bitField0 |= 0x00000040;
              type_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0 |= 0x00000080;
              sequence_ = input.readUInt64();
              break;
            }
            case 74: {
              // Tag 74 is field 9; the sub-builder is seeded with the current extra_ if set, so
              // repeats merge.
              BooleanFlagsMessage.BooleanFlagsBuilder subBuilder = BooleanFlagsMessage.newBuilder();
              if ((bitField0 & 0x00000100) == 0x00000100) {
                subBuilder.mergeFlags(extra_);
              }
              input.readMessage(subBuilder, extensionRegistry);
              extra_ = subBuilder.buildUnchecked();
              bitField0 |= 0x00000100;
              break;
            }
          }
        }
      }
      
      public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
        return readFields(input, extensionRegistry);
      }
      
    }
    
    static {
      // Creates and fills the default instance when the class loads.
      defaultInstance = new AckInfo();
      defaultInstance.initFields();
    }
    
  }
  
  public interface MessageOrBuilderN extends
      com.google.protobuf.MessageLiteOrBuilder {
  }
  
  public interface AckOrBuilder2 extends
      com.google.protobuf.MessageLiteOrBuilder {
  }

    public interface PayloadOrBuilder extends MessageLiteOrBuilder {}

    public interface ContentOrBuilder extends MessageLiteOrBuilder {}

    public interface DetailOrBuilder extends MessageLiteOrBuilder {}

    public interface InfoOrBuilder extends MessageLiteOrBuilder {}

    public interface DataOrBuilder extends MessageLiteOrBuilder {}

    public interface UnitOrBuilder extends MessageLiteOrBuilder {}

    public interface PartOrBuilder extends MessageLiteOrBuilder {}

    public interface MessageInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with timestamp (1, int64), payload (2, Envelope), clientTime (3, int64), serverMsgId
     * (4, uint64), detail (5, BooleanFlagsMessage) and flags (6, uint32), tracked by bits 1 to 32
     * of bitField0.
     */
    public static final class MessageInfo extends GeneratedMessageLite implements MessageInfoOrBuilder {
        private static final MessageInfo defaultInstance = new MessageInfo();
        /**
         * One bit per field, 1 for field 1 up to 32 for field 6.
         */
        private int bitField0;
        private long timestamp;
        /**
         * Nested message; the default instance and new builders hold Envelope's default instance.
         */
        private Envelope payload;
        private long clientTime;
        private long serverMsgId;
        /**
         * Nested message; defaults to BooleanFlagsMessage's default instance.
         */
        private BooleanFlagsMessage detail;
        private int flags;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            int unused = 7 << 0;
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

        /**
         * New builder merged with prototype's set fields.
         */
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

        public boolean hasTimestamp() {
            return (this.bitField0 & 1) == 1;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * Bit 2 set means a payload was set, possibly Envelope's default instance.
         */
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

        /**
         * Bit 32 marks flags, field 6.
         */
        public boolean hasFlags() {
            return (this.bitField0 & 32) == 32;
        }

        public int getFlags() {
            return this.flags;
        }

        /**
         * Any stored value other than -1 is final; the first call stores 1.
         */
        @Override
        public boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes set fields in order 1 to 6; payload and detail go out as length-prefixed nested
         * messages.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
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
                int unused = (6 & 3) << 5;
                output.writeMessage(5, this.detail);
            }
            int unused2 = 6 >> 2;
            if ((this.bitField0 & 32) == 32) {
                output.writeUInt32(6, this.flags);
            }
        }

        /**
         * Memoized sum of set fields. Example: timestamp = 1 and flags = 2 set give 2 + 2 = 4
         * bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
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

        /**
         * Builder for MessageInfo, same bits as the message.
         */
        public static final class MessageInfoBuilder extends GeneratedMessageLite.Builder<MessageInfo, MessageInfoBuilder> implements MessageInfoOrBuilder {
            /**
             * Bits 1 to 32 for fields 1 to 6.
             */
            private int bitField0;
            private int flags;
            private BooleanFlagsMessage detail;
            private long serverMsgId;
            private long clientTime;
            private Envelope payload;
            private long timestamp;

            /**
             * Nested fields start at their default instances so mergeFromInfo can recognise an
             * untouched value by identity.
             */
            private MessageInfoBuilder() {
                this.payload = Envelope.getDefaultInstance();
                this.detail = BooleanFlagsMessage.getDefaultInstance();
                int unused = 7 & 2;
            }

            /**
             * Resets each field and clears its bit; -2 through -33 are ~1, ~2, ~4, ~8, ~16 and
             * ~32.
             */
            private MessageInfoBuilder resetFields() {
                super.clear();
                this.timestamp = 0;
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

            /**
             * Builds the current state and merges it into a new builder.
             */
            private MessageInfoBuilder cloneBuilder() {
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
             * Returns the message if it passes isInitialized, which it does as no field is
             * required.
             */
            public MessageInfo buildChecked() {
                MessageInfo result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies all values and only the set bits. Example: bitField0 = 0x22 gives payload and
             * flags present.
             */
            public MessageInfo buildUnchecked() {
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

            /**
             * For payload and detail, this builder's value is replaced when it is unset or still
             * the default instance; otherwise the two are merged field by field through the nested
             * builder. Other fields are overwritten when other has them.
             */
            public MessageInfoBuilder mergeFromInfo(MessageInfo other) {
                if (other == MessageInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasPayload()) {
                    Envelope payload = other.getPayload();
                    // Replace, not merge, when bit 2 is clear or the current payload is the
                    // default instance.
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
                    // Same replace-or-merge choice for detail, using bit 16.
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
             * Reads fields 1 to 6. Tags 18 and 42 are the nested payload and detail, each merged
             * with any value already read before setPayload or setDetail stores it and sets its
             * bit. Other tags are skipped; tag 0 or an end-group tag ends reading.
             */
            private MessageInfoBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // end of input
                            return this;
                        case 8:
                            this.bitField0 |= 1;
                            this.timestamp = input.readInt64();
                            break;
                        // Seeds the sub-builder with the current payload when set, so a repeated
                        // field 2 merges.
                        case 18: {
                            Envelope.EnvelopeBuilder subBuilder = Envelope.newBuilder();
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
                        // Tag 42 is field 5, detail; seeded the same way as payload.
                        case 42: {
                            BooleanFlagsMessage.BooleanFlagsBuilder subBuilder2 = BooleanFlagsMessage.newBuilder();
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
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Sets bit 1 for any value, so 0 is still written.
             */
            public MessageInfoBuilder setTimestamp(long value) {
                this.bitField0 |= 1;
                this.timestamp = value;
                return this;
            }

            /**
             * Replaces any earlier payload without merging; null is rejected before the bit
             * changes.
             */
            public MessageInfoBuilder setPayload(Envelope value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.payload = value;
                this.bitField0 |= 2;
                return this;
            }

            /**
             * Replaces any earlier detail without merging; null is rejected.
             */
            public MessageInfoBuilder setDetail(BooleanFlagsMessage value) {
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
     * Message with timestamp (1, int64), payload (2, Envelope), clientTime (3, int64), serverMsgId
     * (4, uint64) and detail (5, BooleanFlagsMessage), tracked by bits 1 to 16; MessageInfo has
     * the same fields plus flags.
     */
    public static final class SessionInfo extends GeneratedMessageLite implements SessionInfoOrBuilder {
        private static final SessionInfo defaultInstance = new SessionInfo();
        /**
         * One bit per field, 1 for field 1 up to 16 for field 5.
         */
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

        /**
         * Only buildUnchecked calls this, then assigns every field.
         */
        private SessionInfo(SessionInfoBuilder builder) {
            super(builder);
        }

        /**
         * New builder merged with prototype's set fields.
         */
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
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes set fields in order 1 to 5; payload and detail as length-prefixed nested
         * messages.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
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

        /**
         * Memoized sum of set fields. Example: serverMsgId = 1 and an empty detail set give 2 + (1
         * + 1 + 0) = 4 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            int unused = 5 << 0 ^ 6;
            if ((this.bitField0 & 1) == 1) {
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

        /**
         * Builder for SessionInfo, same bits as the message.
         */
        public static final class SessionInfoBuilder extends GeneratedMessageLite.Builder<SessionInfo, SessionInfoBuilder> implements SessionInfoOrBuilder {
            private int bitField0;
            private BooleanFlagsMessage detail;
            private long serverMsgId;
            private long clientTime;
            private Envelope payload;
            private long timestamp;

            /**
             * Nested fields start at default instances, which mergeFromInfo recognises by
             * identity.
             */
            private SessionInfoBuilder() {
                this.payload = Envelope.getDefaultInstance();
                this.detail = BooleanFlagsMessage.getDefaultInstance();
            }

            /**
             * Resets each field and clears its bit with ~1, ~2, ~4, ~8 and ~16.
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

            /**
             * Builds the current state and merges it into a new builder.
             */
            private SessionInfoBuilder cloneBuilder() {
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

            public SessionInfo buildChecked() {
                SessionInfo result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies all values and only the set bits, without a check.
             */
            public SessionInfo buildUnchecked() {
                int to_bitField0_ = 0;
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

            /**
             * Overwrites scalar fields other has set. A payload or detail is replaced when this
             * builder's is unset or the default instance, and merged field by field otherwise.
             */
            public SessionInfoBuilder mergeFromInfo(SessionInfo other) {
                if (other == SessionInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasPayload()) {
                    Envelope payload = other.getPayload();
                    // Replace when bit 2 is clear or the current payload is the default instance;
                    // merge otherwise.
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

            /**
             * Reads fields 1 to 5; tags 18 and 42 parse nested messages seeded with the current
             * value, so repeats merge. Other tags are skipped; tag 0 or an end-group tag ends
             * reading.
             */
            private SessionInfoBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // end of input
                            return this;
                        case 8:
                            this.bitField0 |= 1;
                            this.timestamp = input.readInt64();
                            break;
                        // Tag 18 is field 2, length-delimited; the sub-builder starts from the
                        // current payload when set.
                        case 18: {
                            Envelope.EnvelopeBuilder subBuilder = Envelope.newBuilder();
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
                        // Tag 42 is field 5, detail, read the same way.
                        case 42: {
                            BooleanFlagsMessage.BooleanFlagsBuilder subBuilder2 = BooleanFlagsMessage.newBuilder();
                            if ((this.bitField0 & 16) == 16) {
                                subBuilder2.mergeFlags(this.detail);
                            }
                            input.readMessage(subBuilder2, extensionRegistry);
                            setDetail(subBuilder2.buildUnchecked());
                            break;
                        }
                        default:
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

            /**
             * Replaces any earlier payload without merging; null is rejected before the bit
             * changes.
             */
            public SessionInfoBuilder setPayload(Envelope value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.payload = value;
                this.bitField0 |= 2;
                return this;
            }

            /**
             * Replaces any earlier detail without merging; null is rejected.
             */
            public SessionInfoBuilder setDetail(BooleanFlagsMessage value) {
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

	/**
	 * Message with content (1), signature (2) and nonce (3) as bytes and extension (4) as a nested
	 * ContentInfo. AckInfo, MessageInfo and SessionInfo carry one as their payload.
	 */
	public static final class Envelope extends GeneratedMessageLite implements EnvelopeOrBuilder { 
		/**
		 * Shared empty message; the static block gives its fields empty values and ContentInfo's
		 * default.
		 */
		private static final Envelope defaultInstance = new Envelope(); 
		// bit 1: content, bit 2: signature, bit 4: nonce, bit 8: extension
		private int bits; 
		/**
		 * Bytes fields start empty, never null.
		 */
		private ByteString content; 
		private ByteString signature; 
		private ByteString nonce; 
		/**
		 * Nested ContentInfo; ContentInfo's default instance until set.
		 */
		private ContentInfo extension; 
		private int memoizedIsInitialized = -1; 
		private int memoizedSerializedSize = -1; 

		static { 
			defaultInstance.content = ByteString.EMPTY;
			defaultInstance.signature = ByteString.EMPTY;
			defaultInstance.nonce = ByteString.EMPTY;
			defaultInstance.extension = ContentInfo.getDefaultInstance();
		} 

		private Envelope() { } 

		private Envelope(EnvelopeBuilder envelopeBuilder) { super(envelopeBuilder); } 

		Envelope(EnvelopeBuilder envelopeBuilder, byte unused) { this(envelopeBuilder); } 

		/**
		 * New builder merged with the given message's set fields.
		 */
		public static EnvelopeBuilder newBuilder(Envelope parama) { return new EnvelopeBuilder().mergeFromMessage(parama); } 

		public static Envelope getDefaultInstance() { return defaultInstance; } 

		public static EnvelopeBuilder newBuilder() { return new EnvelopeBuilder(); } 

		public final boolean hasContent() { return (this.bits & 1) == 1; } 

		public final ByteString getContent() { return this.content; } 

		public final boolean hasSignature() { return (this.bits & 2) == 2; } 

		public final ByteString getSignature() { return this.signature; } 

		public final boolean hasNonce() { return (this.bits & 4) == 4; } 

		public final ByteString getNonce() { return this.nonce; } 

		public final MessageLite getDefaultInstanceForType() { return defaultInstance; } 

		/**
		 * Memoized sum of set fields. Example: 2-byte content and an extension encoding to 2 bytes
		 * give (1 + 1 + 2) + (1 + 1 + 2) = 8.
		 */
		public final int getSerializedSize() { 
			int size = 0;
			// Reads the cache and returns it unless it is -1.
			if ((size = this.memoizedSerializedSize) != -1) return size; 
			size = 0; 
			if ((this.bits & 1) == 1) size += CodedOutputStream.computeBytesSize(1, this.content); 
			if ((this.bits & 2) == 2) size += CodedOutputStream.computeBytesSize(2, this.signature); 
			if ((this.bits & 4) == 4) size += CodedOutputStream.computeBytesSize(3, this.nonce); 
			if ((this.bits & 8) == 8) size += CodedOutputStream.computeMessageSize(4, this.extension); 
			this.memoizedSerializedSize = size; 
			return size; 
		} 

		public final boolean hasExtension() { return (this.bits & 8) == 8; } 

		public final ContentInfo getExtension() { return this.extension; } 

		/**
		 * Any stored value other than -1 is final; the first call stores 1.
		 */
		public final boolean isInitialized() { 
			int b = this.memoizedIsInitialized;
			if (b != -1) return b == 1; 
			this.memoizedIsInitialized = 1; 
			return true; 
		} 

		public final MessageLite.Builder newBuilderForType() { return newBuilder(); } 

		public final MessageLite.Builder toBuilder() { return newBuilder(this); } 

		protected final Object writeReplace() throws ObjectStreamException { return super.writeReplace(); } 

		/**
		 * Writes set fields in order 1 to 4; the extension goes out as a length-prefixed nested
		 * message.
		 */
		public final void writeTo(CodedOutputStream outputStream) throws IOException { 
			getSerializedSize(); 
			if ((this.bits & 1) == 1) outputStream.writeBytes(1, this.content); 
			if ((this.bits & 2) == 2) outputStream.writeBytes(2, this.signature); 
			if ((this.bits & 4) == 4) outputStream.writeBytes(3, this.nonce); 
			if ((this.bits & 8) == 8) outputStream.writeMessage(4, this.extension); 
		} 

		/**
		 * Builder for Envelope, same bits as the message.
		 */
		public static final class EnvelopeBuilder extends GeneratedMessageLite.Builder implements EnvelopeOrBuilder { 
			private int bits; 
			private ByteString content = ByteString.EMPTY; 
			private ByteString signature = ByteString.EMPTY; 
			private ByteString nonce = ByteString.EMPTY; 
			/**
			 * Starts at ContentInfo's default, which mergeFromMessage recognises by identity.
			 */
			private ContentInfo extension = ContentInfo.getDefaultInstance(); 

			private EnvelopeBuilder() { } 

			/**
			 * Tags 10, 18 and 26 read fields 1 to 3 as bytes; 34 reads the nested ContentInfo.
			 * Other tags are skipped; tag 0 or an end-group tag ends reading.
			 */
			private EnvelopeBuilder parseFields(CodedInputStream inputStream, ExtensionRegistryLite lite) throws IOException { 
				while (true) { 
					int tag;
					if ((tag = inputStream.readTag()) == 0) return this; 
					switch (tag) { 
					case 10: this.bits |= 1; this.content = inputStream.readBytes(); break; 
					case 18: this.bits |= 2; this.signature = inputStream.readBytes(); break; 
					case 26: this.bits |= 4; this.nonce = inputStream.readBytes(); break; 
					// Tag 34 is field 4, length-delimited.
					case 34: ContentInfo.ContentInfoBuilder contentInfoBuilder = ContentInfo.newBuilder(); 
					// Seeds the sub-builder with the current extension when set, so a repeated
					// field 4 merges instead of replacing.
					if ((this.bits & 8) == 8) contentInfoBuilder.mergeFrom(this.extension); 
					inputStream.readMessage(contentInfoBuilder, lite); 
					// Built without a check, then stored through setExtension, which sets bit 8.
					setExtension(contentInfoBuilder.buildPartialMessage()); 
					break; 
					default: if (!parseUnknownField(inputStream, lite, tag)) return this; 
					} 
				} 
			} 

			/**
			 * Resets each field and clears its bit with ~1, ~2, ~4 and ~8.
			 */
			private EnvelopeBuilder resetFields() { 
				super.clear(); 
				this.content = ByteString.EMPTY; 
				this.bits &= -2; 
				this.signature = ByteString.EMPTY; 
				this.bits &= -3; 
				this.nonce = ByteString.EMPTY; 
				this.bits &= -5; 
				this.extension = ContentInfo.getDefaultInstance(); 
				this.bits &= -9; 
				return this; 
			} 

			/**
			 * Builds the current state and merges it into a new builder.
			 */
			private EnvelopeBuilder copyFields() { return new EnvelopeBuilder().mergeFromMessage(buildUnchecked()); } 

			/**
			 * Bytes fields other has set overwrite this builder's. The extension is merged field
			 * by field when this builder holds a set, non-default one, and replaced otherwise.
			 */
			public final EnvelopeBuilder mergeFromMessage(Envelope envelope) { 
				if (envelope == Envelope.getDefaultInstance()) return this; 
				if (envelope.hasContent()) setContent(envelope.getContent()); 
				if (envelope.hasSignature()) { 
					ByteString signature = envelope.getSignature(); 
					if (signature == null) throw new NullPointerException();
					this.bits |= 2; 
					this.signature = signature; 
				} 
				if (envelope.hasNonce()) { 
					ByteString nonce = envelope.getNonce(); 
					if (nonce == null) throw new NullPointerException();
					this.bits |= 4; 
					this.nonce = nonce; 
				} 
				if (envelope.hasExtension()) { 
					ContentInfo extension = envelope.getExtension(); 
					// Replace when bit 8 is clear or the current extension is the default
					// instance; merge otherwise.
					if ((this.bits & 8) != 8 || this.extension == ContentInfo.getDefaultInstance()) 
						this.extension = extension; 
					else this.extension = ContentInfo.newBuilder(this.extension).mergeFrom(extension).buildPartialMessage(); 
					this.bits |= 8; 
				} 
				return this; 
			} 

			/**
			 * Replaces any earlier extension without merging; the parser calls it after doing its
			 * own merge.
			 */
			public final EnvelopeBuilder setExtension(ContentInfo contentInfo) { 
				if (contentInfo == null) throw new NullPointerException();
				this.extension = contentInfo; 
				this.bits |= 8; 
				return this; 
			} 

			/**
			 * Null is rejected before bit 1 is set.
			 */
			public final EnvelopeBuilder setContent(ByteString byteString) { 
				if (byteString == null) throw new NullPointerException(); 
				this.bits |= 1; 
				this.content = byteString; 
				return this; 
			} 

			/**
			 * Checked build; the check passes since no field is required.
			 */
			public final Envelope buildChecked() { 
				Envelope buildUnchecked = buildUnchecked(); 
				if (!buildUnchecked.isInitialized()) throw newUninitializedMessageException(buildUnchecked); 
				return buildUnchecked; 
			} 

			/**
			 * Copies all values and only the set bits. Example: builder bits 0x9 give a message
			 * with content and extension present.
			 */
			public final Envelope buildUnchecked() { 
				int b = 0; 
				Envelope envelope = new Envelope(this, (byte) 0);
				int bits = this.bits; 
				if ((bits & 1) == 1) b |= 1; 
				envelope.content = this.content; 
				if ((bits & 2) == 2) b |= 2; 
				envelope.signature = this.signature; 
				if ((bits & 4) == 4) b |= 4; 
				envelope.nonce = this.nonce; 
				if ((bits & 8) == 8) b |= 8; 
				envelope.extension = this.extension; 
				envelope.bits = b;
				return envelope; 
			} 

			/**
			 * Library build() goes through the checked path.
			 */
			public final MessageLite build() { return buildChecked(); } 

			public final MessageLite buildPartial() { return buildUnchecked(); } 

			public final EnvelopeBuilder clear() { return resetFields(); } 

			public final EnvelopeBuilder clone() { return copyFields(); } 

			public final Envelope getDefaultInstanceForType() { return Envelope.getDefaultInstance(); } 

			public final boolean isInitialized() { return true; } 

			/**
			 * Library entry for stream parsing; delegates to parseFields.
			 */
			public final EnvelopeBuilder mergeFrom(CodedInputStream inputStream, ExtensionRegistryLite lite) throws IOException { return parseFields(inputStream, lite); } 

			public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) { return mergeFromMessage((Envelope)generatedMessageLite); } 
		} 
	} 
}
