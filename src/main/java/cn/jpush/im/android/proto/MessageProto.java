/*
 * Defines five protobuf-lite message types that nest as Sync, then Group, then Batch, then
 * Receipt, plus a standalone Ack. A built message is not changed after it is built; all edits go
 * through its Builder. Each Builder keeps field values and a presence bitmask in its own
 * bitField0, and buildPartial copies both into a new message. Encoding follows field-number order
 * and emits only fields whose presence bit is set, with getSerializedSize caching the byte count.
 * Decoding loops over tags in mergeFrom(CodedInputStream), sets the matching presence bit and
 * skips unknown tags. Lists are shared between builders and messages until a builder must append,
 * and then copied first.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.ObjectStreamException;

/**
 * Outer holder class that only groups the message types and their OrBuilder interfaces; it has no
 * state of its own.
 */
public final class MessageProto {

	public interface AckOrBuilder extends MessageLiteOrBuilder {

	}

	/**
	 * Message with one optional unsigned 64-bit field, msgId, encoded as field 1.
	 */
	public static final class Ack extends GeneratedMessageLite implements
			AckOrBuilder {
		// Use Ack.newBuilder() to construct.
		private Ack(Builder builder) {
			super(builder);
		}

		private Ack() {
		}

		/**
		 * Shared instance with no presence bits set, returned by getDefaultInstance and used by
		 * mergeFrom as a fast no-op check.
		 */
		private static final Ack defaultInstance;
		static {
			defaultInstance = new Ack();
			defaultInstance.msgId_ = 0L;
		}

		public static Ack getDefaultInstance() {
			return defaultInstance;
		}

		public final Ack getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public static Builder newBuilder(Ack prototype) {
			return Builder.create().mergeFrom(prototype);
		}

		public final Builder newBuilderForType() {
			return Builder.create();
		}

		public final Builder toBuilder() {
			return Builder.create().mergeFrom(this);
		}

		protected final Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Presence bits for the message's fields: bit 0x1 means msgId was set, even if it was set
		 * to 0.
		 */
		private int bitField0;

		private long msgId_;

		/**
		 * Tells an explicit 0 apart from an unset field, which getMsgId alone cannot do.
		 */
		public final boolean hasMsgId() {
			return ((bitField0 & 0x00000001) == 0x00000001);
		}

		/**
		 * Returns 0 when the field is unset, because buildPartial copies the builder's zero
		 * default.
		 */
		public final long getMsgId() {
			return msgId_;
		}

		/**
		 * Tri-state cache: -1 means not yet checked, 1 means initialized, 0 would mean missing
		 * required fields.
		 */
		private int memoizedIsInitialized = -1;

		/**
		 * No field is required, so the first call stores 1 and every later call returns true from
		 * the cache.
		 */
		public final boolean isInitialized() {
			int isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Runs the size computation first so the cached size is filled in before any bytes are
			// written.
			getSerializedSize();
			if (((bitField0 & 0x00000001) == 0x00000001)) {
				// Writes tag 8 (field 1, varint wire type) and then msgId as an unsigned varint.
				output.writeUInt64(1, msgId_);
			}
		}

		/**
		 * Cached encoded length; -1 means not computed. Caching works because a built message's
		 * fields are not changed afterward.
		 */
		private int memoizedSerializedSize = -1;

		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0 & 0x00000001) == 0x00000001)) {
				// Adds one tag byte plus the varint length of the value. For example, msgId 300
				// needs 2 varint bytes, so the total size is 3.
				size += com.google.protobuf.CodedOutputStream
						.computeUInt64Size(1, msgId_);
			}
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Mutable builder for Ack, holding its own copy of msgId_ and its own presence bits.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder implements AckOrBuilder {
			private Builder() {
			}

			private static Builder create() {
				return new Builder();
			}

			public final Builder clear() {
				super.clear();
				msgId_ = 0L;
				// Resets the value to 0 and clears only bit 0x1, so hasMsgId on the next build is
				// false.
				bitField0 = (bitField0 & ~0x00000001);
				return this;
			}

			public final Builder clone() {
				// Snapshots the current state through buildPartial and merges it into a fresh
				// builder, so later edits to either builder stay apart.
				return new Builder().mergeFrom(buildPartial());
			}

			public final Ack getDefaultInstanceForType() {
				return getDefaultInstance();
			}

			/**
			 * Builds the message and checks initialization. Because isInitialized always returns
			 * true here, no exception is thrown in practice.
			 */
			public final Ack build() {
				Ack result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies the value unconditionally but carries over presence bit 0x1 only if it was
			 * set, so an unset field reads as 0 with hasMsgId false.
			 */
			public final Ack buildPartial() {
				int from_bitField0_ = bitField0;
				int to_bitField0_ = 0;
				Ack result = new Ack(this);
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.msgId_ = msgId_;
				result.bitField0 = to_bitField0_;
				return result;
			}

			// Generic merge entry point; forwards to the typed overload.
			public final Builder mergeFrom(GeneratedMessageLite other) {
				return mergeFrom((Ack) other);
			}

			public final Builder mergeFrom(Ack other) {
				// The default instance has no presence bits set, so merging it would change
				// nothing; the identity check skips that work.
				if (other == Ack.getDefaultInstance())
					return this;
				if (other.hasMsgId()) {
					setMsgId(other.getMsgId());
				}
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Reads fields from the stream into this builder until end of input or an end-group
			 * tag. Repeated occurrences of field 1 overwrite earlier ones.
			 */
			public final Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {

				while (true) {
					int tag = input.readTag();
					switch (tag) {
					// readTag returns 0 at the end of input, which ends the parse normally.
					case 0:

						return this;
					default: {
						// Unknown tags are skipped. parseUnknownField returns false on an
						// end-group tag, which also ends this message.
						if (!parseUnknownField(input, extensionRegistry, tag)) {

							return this;
						}
						break;
					}
					// Tag 8 is field 1 with varint wire type, computed as (1 << 3) | 0.
					case 8: {
						bitField0 |= 0x00000001;
						msgId_ = input.readUInt64();
						break;
					}
					}
				}
			}

			private int bitField0;


			private long msgId_;

			/**
			 * Sets the value and marks it present, so it is written even when the value is 0.
			 */
			public final Builder setMsgId(long value) {
				bitField0 |= 0x00000001;
				msgId_ = value;

				return this;
			}

		}
	}

	public interface ReceiptOrBuilder extends MessageLiteOrBuilder {

	}

	/**
	 * Message with three optional scalars: an unsigned 64-bit id (field 1), an unsigned 32-bit
	 * code (field 2) and an unsigned 64-bit timestamp (field 3). Batch repeats it under field 4.
	 */
	public static final class Receipt extends GeneratedMessageLite implements
			ReceiptOrBuilder {
		// Use Receipt.newBuilder() to construct.
		private Receipt(Builder builder) {
			super(builder);
		}

		private Receipt() {
		}

		private static final Receipt defaultInstance;
		static {
			defaultInstance = new Receipt();
			defaultInstance.id_ = 0L;
			defaultInstance.code_ = 0;
			defaultInstance.timestamp_ = 0L;
		}

		public static Receipt getDefaultInstance() {
			return defaultInstance;
		}

		public final Receipt getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public final Builder newBuilderForType() {
			return Builder.create();
		}

		public final Builder toBuilder() {
			return Builder.create().mergeFrom(this);
		}

		protected final Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Presence bits: 0x1 for id, 0x2 for code and 0x4 for timestamp.
		 */
		private int bitField0;

		private long id_;

		public final boolean hasId() {
			return ((bitField0 & 0x00000001) == 0x00000001);
		}

		public final long getId() {
			return id_;
		}

		private int code_;

		public final boolean hasCode() {
			return ((bitField0 & 0x00000002) == 0x00000002);
		}

		public final int getCode() {
			return code_;
		}

		private long timestamp_;

		public final boolean hasTimestamp() {
			return ((bitField0 & 0x00000004) == 0x00000004);
		}

		public final long getTimestamp() {
			return timestamp_;
		}

		private int memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			int isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			getSerializedSize();
			if (((bitField0 & 0x00000001) == 0x00000001)) {
				output.writeUInt64(1, id_);
			}
			if (((bitField0 & 0x00000002) == 0x00000002)) {
				// Writes tag 16 and code as an unsigned varint. A negative int stored here is
				// treated as its unsigned 32-bit value, so it takes 5 bytes.
				output.writeUInt32(2, code_);
			}
			if (((bitField0 & 0x00000004) == 0x00000004)) {
				output.writeUInt64(3, timestamp_);
			}
		}

		private int memoizedSerializedSize = -1;

		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			// Each present field adds its tag byte plus its varint length. For example, id 1, code
			// 200 and timestamp 0 give 2 + 3 + 2 = 7 bytes.
			size = 0;
			if (((bitField0 & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream
						.computeUInt64Size(1, id_);
			}
			if (((bitField0 & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream
						.computeUInt32Size(2, code_);
			}
			if (((bitField0 & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream
						.computeUInt64Size(3, timestamp_);
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder implements ReceiptOrBuilder {
			private Builder() {
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Restores all three defaults and clears each presence bit, one field at a time.
			 */
			public final Builder clear() {
				super.clear();
				id_ = 0L;
				bitField0 = (bitField0 & ~0x00000001);
				code_ = 0;
				bitField0 = (bitField0 & ~0x00000002);
				timestamp_ = 0L;
				bitField0 = (bitField0 & ~0x00000004);
				return this;
			}

			public final Builder clone() {
				return new Builder().mergeFrom(buildPartial());
			}

			public final Receipt getDefaultInstanceForType() {
				return getDefaultInstance();
			}

			public final Receipt build() {
				Receipt result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Maps each builder presence bit to the same bit in the result. Values are copied even
			 * when absent, so an absent field always reads as its zero default.
			 */
			public final Receipt buildPartial() {
				int from_bitField0_ = bitField0;
				int to_bitField0_ = 0;
				Receipt result = new Receipt(this);
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.id_ = id_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.code_ = code_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.timestamp_ = timestamp_;
				result.bitField0 = to_bitField0_;
				return result;
			}

			// Generic merge entry point; forwards to the typed overload.
			public final Builder mergeFrom(GeneratedMessageLite other) {
				return mergeFrom((Receipt) other);
			}

			/**
			 * Copies only the fields the other message marks present and sets their bits directly,
			 * so fields absent in the other message keep this builder's values.
			 */
			public final Builder mergeFrom(Receipt other) {
				if (other == Receipt.getDefaultInstance())
					return this;
				if (other.hasId()) {
					long id = other.getId();
					bitField0 |= 0x00000001;
					id_ = id;
				}
				if (other.hasCode()) {
					int code = other.getCode();
					bitField0 |= 0x00000002;
					code_ = code;
				}
				if (other.hasTimestamp()) {
					long timestamp = other.getTimestamp();
					bitField0 |= 0x00000004;
					timestamp_ = timestamp;
				}
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			public final Builder mergeFrom(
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
					// Tags 8, 16 and 24 are fields 1, 2 and 3, each with varint wire type.
					case 8: {
						bitField0 |= 0x00000001;
						id_ = input.readUInt64();
						break;
					}
					case 16: {
						bitField0 |= 0x00000002;
						code_ = input.readUInt32();
						break;
					}
					case 24: {
						bitField0 |= 0x00000004;
						timestamp_ = input.readUInt64();
						break;
					}
					}
				}
			}

			/**
			 * The builder's own presence bits, using the same layout as the message's bits.
			 */
			private int bitField0;

			private long id_;

			private int code_;

			private long timestamp_;

		}
	}

	public interface BatchOrBuilder extends MessageLiteOrBuilder {

	}

	/**
	 * Message with optional bytes content (field 1), unsigned version (field 2), a bool urgent
	 * (field 3) and a repeated list of Receipt (field 4).
	 */
	public static final class Batch extends GeneratedMessageLite implements
			BatchOrBuilder {
		// Use Batch.newBuilder() to construct.
		private Batch(Builder builder) {
			super(builder);
		}

		private Batch() {
		}

		private static final Batch defaultInstance;
		static {
			defaultInstance = new Batch();
			defaultInstance.content_ = com.google.protobuf.ByteString.EMPTY;
			defaultInstance.version_ = 0;
			defaultInstance.urgent_ = false;
			// The default instance uses an empty immutable list, so reading messages on an empty
			// Batch yields an empty list, not null.
			defaultInstance.messages_ = java.util.Collections.emptyList();
		}

		public static Batch getDefaultInstance() {
			return defaultInstance;
		}

		public final Batch getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public final Builder newBuilderForType() {
			return Builder.create();
		}

		public final Builder toBuilder() {
			return Builder.create().mergeFrom(this);
		}

		protected final Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Message presence bits cover only the three scalar fields. The repeated list has no
		 * presence bit, and an empty list means none.
		 */
		private int bitField0;

		private com.google.protobuf.ByteString content_;

		public final boolean hasContent() {
			return ((bitField0 & 0x00000001) == 0x00000001);
		}

		public final com.google.protobuf.ByteString getContent() {
			return content_;
		}

		private int version_;

		public final boolean hasVersion() {
			return ((bitField0 & 0x00000002) == 0x00000002);
		}

		public final int getVersion() {
			return version_;
		}

		private boolean urgent_;

		public final boolean hasUrgent() {
			return ((bitField0 & 0x00000004) == 0x00000004);
		}

		public final boolean isUrgent() {
			return urgent_;
		}

		/**
		 * Holds Receipts in encounter order. The list is either an empty immutable list, an
		 * unmodifiable wrapper made by buildPartial, or a list shared with another message.
		 */
		private java.util.List<MessageProto.Receipt> messages_;

		public final java.util.List<MessageProto.Receipt> getMessagesList() {
			return messages_;
		}

		private int memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			int isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			getSerializedSize();
			if (((bitField0 & 0x00000001) == 0x00000001)) {
				// Writes tag 10 (length-delimited), then the byte count, then the raw bytes.
				output.writeBytes(1, content_);
			}
			if (((bitField0 & 0x00000002) == 0x00000002)) {
				output.writeUInt32(2, version_);
			}
			if (((bitField0 & 0x00000004) == 0x00000004)) {
				output.writeBool(3, urgent_);
			}
			// Each Receipt becomes its own field-4 entry in list order, so a decoder rebuilds the
			// same sequence.
			for (int i = 0; i < messages_.size(); i++) {
				output.writeMessage(4, messages_.get(i));
			}
		}

		private int memoizedSerializedSize = -1;

		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0 & 0x00000001) == 0x00000001)) {
				// Counts tag, length prefix and payload. For example, 3 bytes of content give 1 +
				// 1 + 3 = 5 bytes.
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(1,
						content_);
			}
			if (((bitField0 & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream.computeUInt32Size(
						2, version_);
			}
			if (((bitField0 & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(3,
						urgent_);
			}
			for (int i = 0; i < messages_.size(); i++) {
				// computeMessageSize counts the tag, the length prefix and the Receipt's own
				// cached size, which fills in each child's cache.
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(4,
						messages_.get(i));
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder implements BatchOrBuilder {
			private Builder() {
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Bit 0x8 here is not presence: it marks messages_ as a builder-owned ArrayList.
			 * Clearing it makes the next append copy the list rather than mutate the empty list.
			 */
			public final Builder clear() {
				super.clear();
				content_ = com.google.protobuf.ByteString.EMPTY;
				bitField0 = (bitField0 & ~0x00000001);
				version_ = 0;
				bitField0 = (bitField0 & ~0x00000002);
				urgent_ = false;
				bitField0 = (bitField0 & ~0x00000004);
				messages_ = java.util.Collections.emptyList();
				bitField0 = (bitField0 & ~0x00000008);
				return this;
			}

			public final Builder clone() {
				return new Builder().mergeFrom(buildPartial());
			}

			public final Batch getDefaultInstanceForType() {
				return getDefaultInstance();
			}

			public final Batch build() {
				Batch result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public final Batch buildPartial() {
				int from_bitField0_ = bitField0;
				int to_bitField0_ = 0;
				Batch result = new Batch(this);
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.content_ = content_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.version_ = version_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.urgent_ = urgent_;
				// Freezes the builder-owned list before handing it to the message and clears bit
				// 0x8. Any later append on this builder then copies the list first, so the built
				// message's list is not changed.
				if (((bitField0 & 0x00000008) == 0x00000008)) {
					messages_ = java.util.Collections
							.unmodifiableList(messages_);
					bitField0 = (bitField0 & ~0x00000008);
				}
				result.messages_ = messages_;
				result.bitField0 = to_bitField0_;
				return result;
			}

			// Generic merge entry point; forwards to the typed overload.
			public final Builder mergeFrom(GeneratedMessageLite other) {
				return mergeFrom((Batch) other);
			}

			public final Builder mergeFrom(Batch other) {
				if (other == Batch.getDefaultInstance())
					return this;
				if (other.hasContent()) {
					com.google.protobuf.ByteString content = other.getContent();
					// Rejects a null ByteString before marking the field present.
					if (content == null) {
						throw new NullPointerException();
					}
					bitField0 |= 0x00000001;
					content_ = content;
				}
				if (other.hasVersion()) {
					int version = other.getVersion();
					bitField0 |= 0x00000002;
					version_ = version;
				}
				if (other.hasUrgent()) {
					boolean urgent = other.isUrgent();
					bitField0 |= 0x00000004;
					urgent_ = urgent;
				}
				// An empty incoming list changes nothing. If this builder's list is empty, it
				// reuses the other list with the ownership bit cleared; otherwise it copies its
				// own list once and appends.
				if (!other.messages_.isEmpty()) {
					if (messages_.isEmpty()) {
						messages_ = other.messages_;
						bitField0 = (bitField0 & ~0x00000008);
					} else {
						ensureMessagesIsMutable();
						messages_.addAll(other.messages_);
					}
				}
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			public final Builder mergeFrom(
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
					// Tag 10 is field 1 with length-delimited wire type, computed as (1 << 3) | 2.
					case 10: {
						bitField0 |= 0x00000001;
						content_ = input.readBytes();
						break;
					}
					case 16: {
						bitField0 |= 0x00000002;
						version_ = input.readUInt32();
						break;
					}
					case 24: {
						bitField0 |= 0x00000004;
						urgent_ = input.readBool();
						break;
					}
					// Tag 34 is field 4, length-delimited, computed as (4 << 3) | 2. Each
					// occurrence is parsed into a fresh Receipt builder and appended.
					case 34: {
						MessageProto.Receipt.Builder subBuilder = MessageProto.Receipt
								.newBuilder();
						input.readMessage(subBuilder, extensionRegistry);
						// buildPartial skips the initialization check. This does not matter here
						// because Receipt has no required fields.
						MessageProto.Receipt message = subBuilder.buildPartial();
						ensureMessagesIsMutable();
						messages_.add(message);
						break;
					}
					}
				}
			}

			/**
			 * Bits 0x1 to 0x4 track presence of the scalars; bit 0x8 tracks whether messages_ is a
			 * private mutable copy.
			 */
			private int bitField0;

			private com.google.protobuf.ByteString content_ = com.google.protobuf.ByteString.EMPTY;

			private int version_;

			private boolean urgent_;

			private java.util.List<MessageProto.Receipt> messages_ = java.util.Collections
					.emptyList();

			/**
			 * Copy-on-write guard: on the first append after sharing or building, copies the
			 * current list into a new ArrayList and marks it owned.
			 */
			private void ensureMessagesIsMutable() {
				if (!((bitField0 & 0x00000008) == 0x00000008)) {
					messages_ = new java.util.ArrayList<MessageProto.Receipt>(
							messages_);
					bitField0 |= 0x00000008;
				}
			}
		}
	}

	public interface GroupOrBuilder extends MessageLiteOrBuilder {
	}

	/**
	 * Message with an optional signed 32-bit groupId (field 1) and a repeated list of Batch (field
	 * 2).
	 */
	public static final class Group extends GeneratedMessageLite implements
			GroupOrBuilder {
		// Use Group.newBuilder() to construct.
		private Group(Builder builder) {
			super(builder);
		}

		private Group() {
		}

		private static final Group defaultInstance;
		static {
			defaultInstance = new Group();
			defaultInstance.groupId_ = 0;
			defaultInstance.batches_ = java.util.Collections.emptyList();
		}

		public static Group getDefaultInstance() {
			return defaultInstance;
		}

		public final Group getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public static Builder newBuilder(Group prototype) {
			return Builder.create().mergeFrom(prototype);
		}

		public final Builder newBuilderForType() {
			return Builder.create();
		}

		public final Builder toBuilder() {
			return Builder.create().mergeFrom(this);
		}

		protected final Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Presence bits: only 0x1, for groupId. An empty batches list means no batches.
		 */
		private int bitField0;

		private int groupId_;

		public final boolean hasGroupId() {
			return ((bitField0 & 0x00000001) == 0x00000001);
		}

		public final int getGroupId() {
			return groupId_;
		}

		private java.util.List<MessageProto.Batch> batches_;

		public final java.util.List<MessageProto.Batch> getBatchesList() {
			return batches_;
		}

		private int memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			int isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			getSerializedSize();
			if (((bitField0 & 0x00000001) == 0x00000001)) {
				// groupId is written as int32, so a negative value sign-extends to a 10-byte
				// varint.
				output.writeInt32(1, groupId_);
			}
			// Each Batch becomes its own length-delimited field-2 entry, in list order.
			for (int i = 0; i < batches_.size(); i++) {
				output.writeMessage(2, batches_.get(i));
			}
		}

		private int memoizedSerializedSize = -1;

		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0 & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(1,
						groupId_);
			}
			for (int i = 0; i < batches_.size(); i++) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(2,
						batches_.get(i));
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder implements GroupOrBuilder {
			private Builder() {
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Bit 0x2 in this builder marks batches_ as owned; clearing it together with the reset
			 * to an empty list makes the next append allocate a new list.
			 */
			public final Builder clear() {
				super.clear();
				groupId_ = 0;
				bitField0 = (bitField0 & ~0x00000001);
				batches_ = java.util.Collections.emptyList();
				bitField0 = (bitField0 & ~0x00000002);
				return this;
			}

			public final Builder clone() {
				return new Builder().mergeFrom(buildPartial());
			}

			public final Group getDefaultInstanceForType() {
				return getDefaultInstance();
			}

			public final Group build() {
				Group result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public final Group buildPartial() {
				int from_bitField0_ = bitField0;
				int to_bitField0_ = 0;
				Group result = new Group(this);
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.groupId_ = groupId_;
				// Same freeze-and-disown step as in Batch: the message gets an unmodifiable view,
				// and the builder must copy before adding again.
				if (((bitField0 & 0x00000002) == 0x00000002)) {
					batches_ = java.util.Collections.unmodifiableList(batches_);
					bitField0 = (bitField0 & ~0x00000002);
				}
				result.batches_ = batches_;
				result.bitField0 = to_bitField0_;
				return result;
			}

			// Generic merge entry point; forwards to the typed overload.
			public final Builder mergeFrom(GeneratedMessageLite other) {
				return mergeFrom((Group) other);
			}

			public final Builder mergeFrom(Group other) {
				if (other == Group.getDefaultInstance())
					return this;
				if (other.hasGroupId()) {
					int groupId = other.getGroupId();
					bitField0 |= 0x00000001;
					groupId_ = groupId;
				}
				// A builder with no batches adopts the incoming list without copying; otherwise it
				// appends after one copy. For example, [A] merged with [B] gives [A, B].
				if (!other.batches_.isEmpty()) {
					if (batches_.isEmpty()) {
						batches_ = other.batches_;
						bitField0 = (bitField0 & ~0x00000002);
					} else {
						ensureBatchesIsMutable();
						batches_.addAll(other.batches_);
					}
				}
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			public final Builder mergeFrom(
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
						groupId_ = input.readInt32();
						break;
					}
					// Tag 18 is field 2, length-delimited. Each occurrence adds one more Batch
					// rather than replacing earlier ones.
					case 18: {
						MessageProto.Batch.Builder subBuilder = MessageProto.Batch
								.newBuilder();
						input.readMessage(subBuilder, extensionRegistry);
						MessageProto.Batch batch = subBuilder.buildPartial();
						ensureBatchesIsMutable();
						batches_.add(batch);
						break;
					}
					}
				}
			}

			private int bitField0;

			private int groupId_;

			private java.util.List<MessageProto.Batch> batches_ = java.util.Collections
					.emptyList();

			/**
			 * Allocates a private ArrayList only when bit 0x2 is clear, so a run of appends during
			 * one parse copies at most once.
			 */
			private void ensureBatchesIsMutable() {
				if (!((bitField0 & 0x00000002) == 0x00000002)) {
					batches_ = new java.util.ArrayList<MessageProto.Batch>(
							batches_);
					bitField0 |= 0x00000002;
				}
			}
		}
	}

	public interface SyncOrBuilder extends MessageLiteOrBuilder {

	}

	/**
	 * Top-level message with an optional unsigned 64-bit seq (field 1), a signed 32-bit kind
	 * (field 2) and an optional nested Group (field 3).
	 */
	public static final class Sync extends GeneratedMessageLite implements
			SyncOrBuilder {
		// Use Sync.newBuilder() to construct.
		private Sync(Builder builder) {
			super(builder);
		}

		private Sync() {
		}

		private static final Sync defaultInstance;
		static {
			defaultInstance = new Sync();
			defaultInstance.seq_ = 0L;
			defaultInstance.kind_ = 0;
			// The absent group is the shared empty Group, so getGroup on a default Sync returns a
			// usable object, not null.
			defaultInstance.group_ = MessageProto.Group.getDefaultInstance();
		}

		public static Sync getDefaultInstance() {
			return defaultInstance;
		}

		public final Sync getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public static Builder newBuilder(Sync prototype) {
			return Builder.create().mergeFrom(prototype);
		}

		public final Builder newBuilderForType() {
			return Builder.create();
		}

		public final Builder toBuilder() {
			return Builder.create().mergeFrom(this);
		}

		protected final Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Presence bits: 0x1 for seq, 0x2 for kind and 0x4 for group.
		 */
		private int bitField0;

		private long seq_;

		public final boolean hasSeq() {
			return ((bitField0 & 0x00000001) == 0x00000001);
		}

		public final long getSeq() {
			return seq_;
		}

		private int kind_;
		public final boolean hasKind() {
			return ((bitField0 & 0x00000002) == 0x00000002);
		}

		public final int getKind() {
			return kind_;
		}

		private MessageProto.Group group_;

		public final boolean hasGroup() {
			return ((bitField0 & 0x00000004) == 0x00000004);
		}

		/**
		 * Returns Group's default instance when hasGroup is false, so a caller must check hasGroup
		 * to tell an absent group from an empty one.
		 */
		public final MessageProto.Group getGroup() {
			return group_;
		}

		private int memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			int isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		public final void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			getSerializedSize();
			if (((bitField0 & 0x00000001) == 0x00000001)) {
				output.writeUInt64(1, seq_);
			}
			if (((bitField0 & 0x00000002) == 0x00000002)) {
				output.writeInt32(2, kind_);
			}
			if (((bitField0 & 0x00000004) == 0x00000004)) {
				// Writes tag 26, then the Group's cached size, then its fields and batches.
				output.writeMessage(3, group_);
			}
		}

		private int memoizedSerializedSize = -1;

		public final int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0 & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream
						.computeUInt64Size(1, seq_);
			}
			if (((bitField0 & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(2,
						kind_);
			}
			if (((bitField0 & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(3,
						group_);
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder implements SyncOrBuilder {
			private Builder() {
			}

			private static Builder create() {
				return new Builder();
			}

			public final Builder clear() {
				super.clear();
				seq_ = 0L;
				bitField0 = (bitField0 & ~0x00000001);
				kind_ = 0;
				bitField0 = (bitField0 & ~0x00000002);
				// Puts back the shared empty Group and clears bit 0x4.
				group_ = MessageProto.Group.getDefaultInstance();
				bitField0 = (bitField0 & ~0x00000004);
				return this;
			}

			public final Builder clone() {
				return new Builder().mergeFrom(buildPartial());
			}

			public final Sync getDefaultInstanceForType() {
				return getDefaultInstance();
			}

			public final Sync build() {
				Sync result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public final Sync buildPartial() {
				int from_bitField0_ = bitField0;
				int to_bitField0_ = 0;
				Sync result = new Sync(this);
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.seq_ = seq_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.kind_ = kind_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				// The Group reference itself is handed to the result. This is enough because a
				// built Group is not changed.
				result.group_ = group_;
				result.bitField0 = to_bitField0_;
				return result;
			}

			// Generic merge entry point; forwards to the typed overload.
			public final Builder mergeFrom(GeneratedMessageLite other) {
				return mergeFrom((Sync) other);
			}

			public final Builder mergeFrom(Sync other) {
				if (other == Sync.getDefaultInstance())
					return this;
				if (other.hasSeq()) {
					long seq = other.getSeq();
					bitField0 |= 0x00000001;
					seq_ = seq;
				}
				if (other.hasKind()) {
					int kind = other.getKind();
					bitField0 |= 0x00000002;
					kind_ = kind;
				}
				// Copies seq and kind the same way as the scalar fields in the other builders; the
				// group case combines two groups rather than only overwriting.
				if (other.hasGroup()) {
					MessageProto.Group value = other.getGroup();
					// Merge into an existing non-default group, otherwise replace it.
					if (((bitField0 & 0x00000004) == 0x00000004)
							&& group_ != MessageProto.Group
									.getDefaultInstance()) {
						// Builds a merged copy. For example, a current group with id 5 and batches
						// [A], merged with id 7 and batches [B], yields id 7 and batches [A, B].
						group_ = MessageProto.Group
								.newBuilder(group_).mergeFrom(value)
								.buildPartial();
					} else {
						group_ = value;
					}
					bitField0 |= 0x00000004;
				}
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			public final Builder mergeFrom(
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
						seq_ = input.readUInt64();
						break;
					}
					case 16: {
						bitField0 |= 0x00000002;
						kind_ = input.readInt32();
						break;
					}
					// Tag 26 is field 3, length-delimited. If a group was already read, the new
					// bytes are merged into it, so split occurrences combine rather than the last
					// one winning.
					case 26: {
						MessageProto.Group.Builder subBuilder = MessageProto.Group
								.newBuilder();
						if ((bitField0 & 0x00000004) == 0x00000004) {
							subBuilder.mergeFrom(group_);
						}
						input.readMessage(subBuilder, extensionRegistry);
						group_ = subBuilder.buildPartial();
						bitField0 |= 0x00000004;
						break;
					}
					}
				}
			}

			private int bitField0;

			private long seq_;

			private int kind_;

			/**
			 * Starts as Group's default instance so the builder has a non-null group before
			 * anything is set.
			 */
			private MessageProto.Group group_ = MessageProto.Group
					.getDefaultInstance();
		}
	}

}
