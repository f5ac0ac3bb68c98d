package cn.jpush.im.android.proto;

import com.google.protobuf.jpush.GeneratedMessageLite;

public final class MessageProto3 {
  /**
   * One repeated AckInfo field (1) and an optional total (2). Instances are built only through
   * Builder or taken from the shared default instance.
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
    
    private static final MemberList defaultInstance;
    public static MemberList getDefaultInstance() {
      return defaultInstance;
    }
    
    public MemberList getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private int bitField0;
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
    
    private void initFields() {
      members_ = java.util.Collections.emptyList();;
      total_ = 0;
    }
    private int memoizedIsInitialized = -1;
    /**
     * Memoized as -1 unknown, 1 true, 0 false. No field is required, so the result is always true.
     */
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the size before writing, so the sizes are already memoized when nested
      // messages are written with their length prefixes.
      getSerializedSize();
      for (int i = 0; i < members_.size(); i++) {
        output.writeMessage(1, members_.get(i));
      }
      // total is written only when it was set, even if it is zero. An unset total is omitted and
      // reads back as 0 with hasTotal false.
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        // Written as unsigned 32-bit: a negative total costs 5 bytes, and readUInt32 returns the
        // same bit pattern.
        output.writeUInt32(2, total_);
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * -1 means not yet computed. The cached value stays valid because a built message's fields are
     * written only by buildUnvalidated, before the message is returned.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      for (int i = 0; i < members_.size(); i++) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeMessageSize(1, members_.get(i));
      }
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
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
      private java.util.List<AckInfo> members_ =
        java.util.Collections.emptyList();
      
      private int total_ ;
      public Builder setTotal(int value) {
        bitField0 |= 0x00000002;
        total_ = value;
        return this;
      }
      
      
      public boolean isInitialized() {
        return true;
      }
      
      
      /**
       * Drops the list and clears bit 0x1, so the next add starts a new private list.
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
       * Snapshots through buildUnvalidated, which also freezes this builder's list. Both builders
       * then share that list until either one adds a member.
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
       * isInitialized always returns true here, so this never throws.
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
       * Moves builder state into a new message. When the builder owns its list (bit 0x1), the list
       * is wrapped unmodifiable and the bit is cleared. The message and the builder then share one
       * frozen list, and the next addMembers copies it instead of changing the built message.
       * Builder bit 0x2 (total set) becomes message bit 0x1, because the builder's bit 0x1 means
       * list ownership, not presence.
       */
      public MemberList buildUnvalidated() {
        MemberList result = new MemberList(this);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          members_ = java.util.Collections.unmodifiableList(members_);
          bitField0 = (bitField0 & ~0x00000001);
        }
        result.members_ = members_;
        if (((from_bitField0 & 0x00000002) == 0x00000002)) {
          to_bitField0 |= 0x00000001;
        }
        result.total_ = total_;
        result.bitField0 = to_bitField0;
        return result;
      }
      
      public Builder addMembers(AckInfo value) {
        // Nulls are rejected before the list is touched, so a failed add leaves the builder
        // unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMembersIsMutable();
        members_.add(value);
        return this;
      }
      
      /**
       * Members are appended and total is overwritten only when other has it set. For example, a
       * builder with 2 members merged with a message holding 3 ends with 5. The identity check
       * returns at once for the default instance, which has nothing to merge.
       */
      public Builder mergeFromMemberList(MemberList other) {
        if (other == getDefaultInstance()) return this;
        if (!other.members_.isEmpty()) {
          // An empty builder list adopts other's list without copying and marks it as not owned
          // (bit 0x1 cleared), so the first later add copies it and other is left unchanged.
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
       * Reads tag/value pairs, where tag = field number << 3 | wire type: 10 is field 1
       * length-delimited, 16 is field 2 varint. Tag 0 means end of input. parseUnknownField
       * returns false on an end-group tag, which also ends this message; other unknown fields are
       * skipped, so input carrying extra field numbers still parses. The default label placed
       * first still only catches tags that no case matches.
       */
      private Builder readFields(
                com.google.protobuf.jpush.CodedInputStream input,
                com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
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
              // Each occurrence of field 1 adds one element, so entries accumulate onto any
              // members already present.
              AckInfo.Builder subBuilder = AckInfo.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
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
                com.google.protobuf.jpush.CodedInputStream input,
                com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
        return readFields(input, extensionRegistry);
      }
      
      
      // Copies the shared list before the first change.
      private void ensureMembersIsMutable() {
        // Bit 0x1 means members_ is an ArrayList owned by this builder. Without that bit the list
        // may be the empty list or another message's unmodifiable list, and adding to it would
        // throw.
        if (!((bitField0 & 0x00000001) == 0x00000001)) {
          members_ = new java.util.ArrayList<AckInfo>(members_);
          bitField0 |= 0x00000001;
         }
      }
      
    }
    
    static {
      // initFields runs only for the default instance. Messages from buildUnvalidated get every
      // field from the builder instead.
      defaultInstance = new MemberList();
      defaultInstance.initFields();
    }
    
  }
  
  public interface MemberListOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
  }
  
  public interface MessageOrBuilderR extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
  }
  
  /**
   * Nine optional fields, each with a presence bit in bitField0, from 0x1 for messageId up to
   * 0x100 for extra in field-number order. A field whose bit is clear is not written.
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
    
    private BooleanFlagsMessage extra_;
    public boolean hasExtra() {
      return ((bitField0 & 0x00000100) == 0x00000100);
    }
    public BooleanFlagsMessage getExtra() {
      return extra_;
    }
    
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
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.jpush.CodedOutputStream output)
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
        // status and type are signed int32, so a negative value is sign-extended to a 10-byte
        // varint. For example, -1 takes 11 bytes including its tag.
        output.writeInt32(4, status_);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, payload_);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        // version is an unsigned 32-bit varint (at most 5 bytes), and sequence is an unsigned
        // 64-bit varint.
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
    
    /**
     * Same memoization as MemberList; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeInt64Size(1, messageId_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeInt64Size(2, sendTime_);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeInt64Size(3, receiveTime_);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeInt32Size(4, status_);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeMessageSize(5, payload_);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt32Size(6, version_);
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeInt32Size(7, type_);
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.jpush.CodedOutputStream
          .computeUInt64Size(8, sequence_);
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.jpush.CodedOutputStream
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
    public Builder toBuilder() { return new Builder().mergeFromMemberInfo(this); }
    
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AckInfo, Builder> implements AckInfoOrBuilder {
      // Construct using AckInfo.newBuilder()
      private Builder() {}
      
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
      
      private Envelope payload_ = Envelope.getDefaultInstance();
      
      private int version_ ;
      
      private int type_ ;
      
      private long sequence_ ;
      
      private BooleanFlagsMessage extra_ = BooleanFlagsMessage.getDefaultInstance();
      
      
      public boolean isInitialized() {
        return true;
      }
      
      
      /**
       * Resets every field and clears its presence bit, so a message built right after clear()
       * writes no fields.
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
      
      private Builder cloneBuilder() {
        return new Builder().mergeFromMemberInfo(buildUnvalidated());
      }
      
      public Builder clone() {
        return cloneBuilder();
      }
      
      public AckInfo getDefaultInstanceForType() {
        return AckInfo.getDefaultInstance();
      }
      
      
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
       * Presence bits are copied one for one, since builder and message use the same layout here.
       * payload and extra are passed by reference.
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
       * Fields present in other overwrite this builder's values; fields absent from other keep
       * their current values.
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
        // When both sides hold a non-default payload, the two are merged field by field; otherwise
        // other's payload replaces this one. extra follows the same rule below.
        if (other.hasPayload()) {
          Envelope value = other.getPayload();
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
      
      private Builder readFields(
                com.google.protobuf.jpush.CodedInputStream input,
                com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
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
            // Tags 8, 16, 24, 32, 48, 56 and 64 are fields 1–4 and 6–8 as varints (field << 3).
            // For these scalars the last occurrence wins.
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
            // Tag 42 is field 5 length-delimited. A repeated occurrence merges into the payload
            // already read rather than replacing it.
            case 42: {
              Envelope.EnvelopeBuilder subBuilder = Envelope.newBuilder();
              if ((bitField0 & 0x00000010) == 0x00000010) {
                subBuilder.mergeFromMessage(payload_);
              }
              input.readMessage(subBuilder, extensionRegistry);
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
            // Tag 74 is field 9; like payload, a repeated occurrence merges into the extra already
            // read.
            case 74: {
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
                com.google.protobuf.jpush.CodedInputStream input,
                com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
        return readFields(input, extensionRegistry);
      }
      
    }
    
    static {
      defaultInstance = new AckInfo();
      defaultInstance.initFields();
    }
    
  }
  
  public interface AckInfoOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
  }
  
  public interface MessageOrBuilderN extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
  }
  
  public interface BatchOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
  }
  
  public interface AckOrBuilder2 extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
  }
  
  public interface BodyOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
  }
  
  public interface HeaderOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
  }
  
  public interface AckOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
  }
  
  public interface ContactOrBuilder extends
      com.google.protobuf.jpush.MessageLiteOrBuilder {
  }
}
