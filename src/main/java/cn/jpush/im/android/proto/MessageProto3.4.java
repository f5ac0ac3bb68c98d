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

/**
 * Holds four small protobuf-lite message types, each paired with a builder. A message's has-bits
 * are fixed when the builder builds it. Its cached size and initialized state never go stale,
 * because nothing changes the message afterwards.
 */
public final class MessageProto3 {
  public interface HeaderOrBuilder
      extends MessageLiteOrBuilder {
  }

  public interface AckOrBuilder
      extends MessageLiteOrBuilder {
  }

  public interface ContactOrBuilder
      extends MessageLiteOrBuilder {
  }

  public interface AckInfoOrBuilder
      extends MessageLiteOrBuilder {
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
     * Shared empty instance. None of its has-bits are set, so it serializes to zero bytes. The
     * builders' merge methods compare against it by identity to skip work.
     */
    private static final BooleanFlagsMessage defaultInstance = new BooleanFlagsMessage();

    /**
     * Has-bits: 0x1 for flagOne, 0x2 for flagTwo, 0x4 for flagThree and 0x8 for flagFour. A field
     * is written only when its bit is set, even if its value is false.
     */
    private int bitField;
    private boolean flagOne_;
    private boolean flagTwo_;
    private boolean flagThree_;
    private boolean flagFour_;
    /**
     * -1 means not yet computed. Both caches are filled on first use. Racing threads would each
     * compute and store the same int, so no lock is needed.
     */
    private int memoizedIsInitialized;
    private int memoizedSerializedSize;

    static {
      // These match Java's own field defaults. They only make the empty instance's values
      // explicit; has-bits stay clear.
      defaultInstance.flagOne_ = false;
      defaultInstance.flagTwo_ = false;
      defaultInstance.flagThree_ = false;
      defaultInstance.flagFour_ = false;
    }

    /**
     * Only used for the shared default instance.
     */
    private BooleanFlagsMessage() {
      memoizedIsInitialized = -1;
      memoizedSerializedSize = -1;
    }

    private BooleanFlagsMessage(BooleanFlagsBuilder builder) {
      super(builder);
      memoizedIsInitialized = -1;
      memoizedSerializedSize = -1;
    }

    /**
     * The byte argument is ignored. It only gives this constructor a signature distinct from the
     * private one, so the builder can reach it.
     */
    BooleanFlagsMessage(BooleanFlagsBuilder builder, byte unused) {
      this(builder);
    }

    /**
     * Starts from an empty builder and copies only the fields the prototype has set.
     */
    public static BooleanFlagsBuilder newBuilder(BooleanFlagsMessage prototype) {
      return newBuilder().mergeFlags(prototype);
    }

    public static BooleanFlagsMessage getDefaultInstance() {
      return defaultInstance;
    }

    public static BooleanFlagsBuilder newBuilder() { return BooleanFlagsBuilder.create(); }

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

    @Override
    public final int getSerializedSize() {
      // Cached after the first call. Each set bool costs one tag byte plus one value byte. With
      // all four flags set the size is 8; with none set it is 0.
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

    @Override
    public final boolean isInitialized() {
      // There are no required fields, so the answer is always true. The cache only skips the check
      // on later calls.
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

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache before writing. With no nested messages here, nothing in the write
      // itself depends on it.
      getSerializedSize();
      // Fields go out in ascending field-number order, and only those whose has-bit is set.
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

    public static final class BooleanFlagsBuilder extends
        GeneratedMessageLite.Builder
       implements BooleanFlagsOrBuilder {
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
        // Tags that are not listed here are skipped through parseUnknownField. Repeated tags
        // overwrite the earlier value, so the last occurrence wins.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends the message.
            case 0:
              return this;
            default: {
              // parseUnknownField returns false on an end-group tag. Parsing stops there and the
              // builder keeps what it has read so far.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // A tag is the field number shifted left by 3, OR'd with the wire type. For example, 8
            // is field 1 as a varint, 16 is field 2, 24 is field 3 and 32 is field 4. The same
            // field sent with another wire type falls to the default branch and is skipped.
            case 8: {
              bitField |= 0x00000001;
              // Any nonzero varint reads as true.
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

      static BooleanFlagsBuilder create() {
        return new BooleanFlagsBuilder();
      }

      private BooleanFlagsBuilder clearFields() {
        // Uses super so the call does not loop back through this class's clear_2 override. The
        // override itself calls this method.
        super.clear_2();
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

      private BooleanFlagsBuilder cloneBuilder() {
        // Round-trips through a built message, so only fields with a set has-bit carry over. Unset
        // fields already hold their default values.
        return new BooleanFlagsBuilder().mergeFlags(buildUnchecked());
      }

      public final BooleanFlagsBuilder mergeFlags(BooleanFlagsMessage other) {
        // The default instance has no has-bits, so merging it would change nothing.
        if (other == BooleanFlagsMessage.getDefaultInstance()) return this;
        // A field is overwritten only when the other message has it set; unset fields in the other
        // message never clear values here.
        if (other.hasFlagOne()) {
          setFlagOne(other.getFlagOne());
        }
        if (other.hasFlagTwo()) {
          setFlagTwo(other.getFlagTwo());
        }
        if (other.hasFlagThree()) {
          setFlagThree(other.getFlagThree());
        }
        if (other.hasFlagFour()) {
          boolean value = other.getFlagFour();
          // Same effect as a setter for flagFour: set the has-bit, then store the value.
          bitField |= 0x00000008;
          flagFour_ = value;
        }
        return this;
      }

      public final BooleanFlagsBuilder setFlagOne(boolean value) {
        bitField |= 0x00000001;
        flagOne_ = value;
        return this;
      }

      public final BooleanFlagsMessage buildChecked() {
        BooleanFlagsMessage result = buildUnchecked();
        // isInitialized always returns true for this type, so this never throws as written.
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

      public final BooleanFlagsMessage buildUnchecked() {
        // Starts empty. The first bit is assigned rather than OR'd because nothing is set yet.
        int to_bitField = 0;
        BooleanFlagsMessage result = new BooleanFlagsMessage(this, (byte) 0);
        int from_bitField = bitField;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField = 0x00000001;
        }
        // Values are copied whether or not their has-bit is set. Only to_bitField decides what
        // counts as present.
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
        // Has-bits go in last, after all values are in place.
        result.bitField = to_bitField;
        return result;
      }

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

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return BooleanFlagsMessage.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return BooleanFlagsMessage.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        // The builder always reports initialized, because the type has no required fields.
        return true;
      }

      @Override
      public final AbstractMessageLite.Builder mergeFrom_2(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return this.parseFields(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Throws ClassCastException when given any other message type.
        return mergeFlags((BooleanFlagsMessage) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(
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
    private static final Int64ValueMessage defaultInstance = new Int64ValueMessage();

    private int bitField;
    private long value_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      // Restates the Java default. The has-bit stays clear, so the empty instance writes nothing.
      defaultInstance.value_ = 0L;
    }

    private Int64ValueMessage() {}

    private Int64ValueMessage(Int64ValueBuilder builder) {
      super(builder);
    }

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
     * Reports whether field 1 was set or parsed. getValue returns 0 when it is absent.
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

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        // One tag byte plus the varint length. Negative values always take 10 bytes:
        // computeInt64Size(1, 5) is 2 and computeInt64Size(1, -1) is 11.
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

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, value_);
      }
    }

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
            case 8: {
              bitField |= 0x00000001;
              // Tag 8 is field 1 as a varint.
              value_ = input.readInt64();
              break;
            }
          }
        }
      }

      static Int64ValueBuilder create() {
        return new Int64ValueBuilder();
      }

      private Int64ValueBuilder clearFields() {
        super.clear_2();
        value_ = 0L;
        bitField = (bitField & ~0x00000001);
        return this;
      }

      private Int64ValueBuilder cloneBuilder() {
        // Only a set value survives the clone, via the has-bit check in mergeFields.
        return new Int64ValueBuilder().mergeFields(buildPartialFields());
      }

      public final Int64ValueBuilder mergeFields(Int64ValueMessage other) {
        // Identity check only. An equal but distinct empty message still goes through the has-bit
        // test below.
        if (other == Int64ValueMessage.getDefaultInstance()) return this;
        if (other.hasValue()) {
          long value = other.getValue();
          bitField |= 0x00000001;
          value_ = value;
        }
        return this;
      }

      public final Int64ValueMessage buildPartialFields() {
        Int64ValueMessage result = new Int64ValueMessage(this, (byte) 0);
        // Copies the single has-bit. The value is copied unconditionally on the next line.
        int to_bitField = ((bitField & 0x00000001) == 0x00000001) ? 0x00000001 : 0;
        result.value_ = value_;
        result.bitField = to_bitField;
        return result;
      }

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

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return Int64ValueMessage.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return Int64ValueMessage.getDefaultInstance();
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
        return this.parseFields(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFields((Int64ValueMessage) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return this.parseFields(input, extensionRegistry);
      }
    }
  }

  public interface BodyOrBuilder
      extends MessageLiteOrBuilder {
  }

  /**
   * Message with one optional int64 field (field number 1).
   */
  public static final class ExtraInfo extends
      GeneratedMessageLite
      implements BodyOrBuilder {
    private static final ExtraInfo defaultInstance = new ExtraInfo();

    private int bitField;
    private long value_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      defaultInstance.value_ = 0L;
    }

    private ExtraInfo() {}

    /**
     * Its builder is Int64WrapperBuilder. The byte overload below exists only so that builder can
     * reach this constructor.
     */
    private ExtraInfo(Int64WrapperBuilder builder) {
      super(builder);
    }

    ExtraInfo(Int64WrapperBuilder builder, byte unused) {
      this(builder);
    }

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

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, value_);
      }
    }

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
            case 8: {
              bitField |= 0x00000001;
              // Tag 8 is field 1 as a varint; later occurrences overwrite earlier ones.
              value_ = input.readInt64();
              break;
            }
          }
        }
      }

      static Int64WrapperBuilder create() {
        return new Int64WrapperBuilder();
      }

      private Int64WrapperBuilder clearFields() {
        super.clear_2();
        value_ = 0L;
        bitField = (bitField & ~0x00000001);
        return this;
      }

      private Int64WrapperBuilder cloneBuilder() {
        // Clones through a built message, so only a value with its has-bit set carries over.
        return new Int64WrapperBuilder().mergeFields(buildPartialFields());
      }

      public final Int64WrapperBuilder mergeFields(ExtraInfo other) {
        if (other == ExtraInfo.getDefaultInstance()) return this;
        if (other.hasValue()) {
          long value = other.getValue();
          bitField |= 0x00000001;
          value_ = value;
        }
        return this;
      }

      public final ExtraInfo buildPartialFields() {
        ExtraInfo result = new ExtraInfo(this, (byte) 0);
        // Presence comes only from the has-bit, not from whether value_ is nonzero.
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

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return ExtraInfo.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return ExtraInfo.getDefaultInstance();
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
        return this.parseFields(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        // Throws ClassCastException for any message that is not an ExtraInfo.
        return mergeFields((ExtraInfo) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(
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
    private static final Int32Int64Message defaultInstance = new Int32Int64Message();

    /**
     * Has-bits: 0x1 for intValue (field 1) and 0x2 for longValue (field 2).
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

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        // A negative int32 is sign-extended to 64 bits on the wire. computeInt32Size(1, -1) is 11
        // bytes, while computeInt32Size(1, 5) is 2.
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

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // Field 1 is written before field 2, matching ascending field order.
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, intValue_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, longValue_);
      }
    }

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
            case 8: {
              bitField |= 0x00000001;
              // A varint longer than 32 bits keeps only its low 32 bits. This is how a
              // sign-extended negative int32 reads back intact.
              intValue_ = input.readInt32();
              break;
            }
            case 16: {
              bitField |= 0x00000002;
              // Tag 16 is field 2 as a varint.
              longValue_ = input.readInt64();
              break;
            }
          }
        }
      }

      static Int32Int64Builder create() {
        return new Int32Int64Builder();
      }

      private Int32Int64Builder clearFields() {
        super.clear_2();
        intValue_ = 0;
        bitField = (bitField & ~0x00000001);
        longValue_ = 0L;
        bitField = (bitField & ~0x00000002);
        return this;
      }

      private Int32Int64Builder cloneBuilder() {
        return new Int32Int64Builder().mergeFields(buildUnchecked());
      }

      public final Int32Int64Builder mergeFields(Int32Int64Message other) {
        // Each field below is taken only when the other message has it set, so the merge never
        // clears a value here.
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
        // No required fields, so this check always passes as written.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public final Int32Int64Message buildUnchecked() {
        // Starts with no has-bits. The first one is assigned directly and the second is OR'd in.
        int to_bitField = 0;
        Int32Int64Message result = new Int32Int64Message(this, (byte) 0);
        int from_bitField = bitField;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField = 0x00000001;
        }
        // Values are copied regardless of presence; the has-bits set below decide what is
        // serialized.
        result.intValue_ = intValue_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.longValue_ = longValue_;
        result.bitField = to_bitField;
        return result;
      }

      @Override
      public final MessageLite build() {
        return buildChecked();
      }

      @Override
      public final MessageLite buildPartial() {
        return buildUnchecked();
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

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
      }

      @Override
      public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return Int32Int64Message.getDefaultInstance();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return Int32Int64Message.getDefaultInstance();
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
        return this.parseFields(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
        return mergeFields((Int32Int64Message) other);
      }

      @Override
      public final MessageLite.Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return this.parseFields(input, extensionRegistry);
      }
    }
  }
}
