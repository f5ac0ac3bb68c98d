/*
 * Wraps one protocol-buffer message of the messaging transport: an envelope holding a meta header
 * and a body, where an integer type code picks which body field is filled. A packet is built
 * either from fields, for sending, or by parsing received bytes, where the type code chooses which
 * body field becomes the payload. toEnvelope runs the reverse mapping and casts the payload to the
 * class that the code requires. The two switches share the same numeric codes, so a code added to
 * one must also be added to the other for a packet to round-trip. Log and toString labels come
 * from the Holder string table, which is built once when Holder is first touched.
 */
package cn.jpush.im.android.protocol.proto.transport.packet;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.InvalidProtocolBufferException;
import cn.jpush.im.android.protocol.proto.EnvelopeProtos;
import cn.jpush.im.android.proto.ImProto;
import cn.jpush.im.android.proto.MessageProto;
import cn.jpush.im.android.proto.MessageProto2;
import cn.jpush.im.android.proto.MessageProto3;
import cn.jpush.im.android.proto.MessageProto4;
import cn.jpush.im.android.proto.MessageProtos;
import cn.jpush.im.android.proto.MessageProtos2;
import cn.jpush.im.android.proto.SyncProtos;
import cn.jpush.im.android.utils.MessageParser;

public final class Packet {
	/**
	 * Builds an outgoing packet from explicit fields. Sequence starts at -1, so toString omits
	 * sequence and tag. Meta and header stay null, so toEnvelope sends no blob.
	 */
	public Packet(int type, int flags, long id, String content, Object payload) {
		this.retryable = true;
		this.sequence = -1;
		this.type = type;
		this.flags = flags;
		this.id = id;
		this.content = content;
		this.payload = payload;
	}

	/**
	 * Builds a packet with type code 1000 and flags 1, and toEnvelope casts its payload to
	 * ByteString. Retryable is first set to true, as in the other constructors, and then
	 * overwritten by the argument.
	 */
	public Packet(long id, String content, boolean retryable, Object payload) {
		this.retryable = true;
		this.sequence = -1;
		this.type = 1000;
		this.flags = 1;
		this.id = id;
		this.content = content;
		this.payload = payload;
		this.retryable = retryable;
	}

	/**
	 * Parses a wrapper message from raw bytes. Malformed input makes parseFrom throw
	 * InvalidProtocolBufferException before any field other than retryable and sequence is set.
	 * The header's timestamp becomes id, its message id becomes content as UTF-8, and the body's
	 * blob is kept as meta whatever the type.
	 */
	public Packet(byte[] bytes) throws InvalidProtocolBufferException {
		this.retryable = true;
		this.sequence = -1;
		final MessageProtos2.MessageWrapper envelope = MessageProtos2.MessageWrapper.parseFrom(bytes);
		this.header = envelope.getHeader();
		final MessageProtos2.MessageContent2 transport = envelope.getPayload();
		this.type = this.header.getType();
		this.flags = this.header.getFlags();
		this.id = this.header.getTimestamp();
		if (this.header.getMessageId() != null) {
			this.content = this.header.getMessageId().toStringUtf8();
		}
		this.meta = transport.getBlob();
		// Selects the body field that matches the header's type code; for example, a type of 9
		// makes payload the body's seqValue. An unrecognised code is only logged and leaves
		// payload null, so a later toEnvelope sends the blob alone.
		switch (this.type) {
		case 1: {
			this.payload = transport.getMessageBatch();
			break;
		}
		case 9: {
			this.payload = transport.getSeqValue();
			break;
		}
		case 6: {
			this.payload = transport.getValueMessage();
			break;
		}
		case 32: {
			this.payload = transport.getLongValueMessage();
			break;
		}
		case 43: {
			this.payload = transport.getTimestampValue();
			break;
		}
		case 61: {
			this.payload = transport.getAck();
			break;
		}
		case 63: {
			this.payload = transport.getHeader();
			break;
		}
		case 59: {
			this.payload = transport.getKeyValue();
			break;
		}
		case 10: {
			this.payload = transport.getDetailInfo();
			break;
		}
		case 11: {
			this.payload = transport.getStatInfo();
			break;
		}
		case 18: {
			this.payload = transport.getInt64ListMessage();
			break;
		}
		case 38: {
			this.payload = transport.getInt64ValueMessage();
			break;
		}
		case 23: {
			this.payload = transport.getContent();
			break;
		}
		case 7: {
			this.payload = transport.getPayloadMessage();
			break;
		}
		case 4: {
			this.payload = transport.getMessageInfo();
			break;
		}
		case 69: {
			this.payload = transport.getTimeInfo();
			break;
		}
		case 2: {
			this.payload = transport.getAttachment();
			break;
		}
		case 5: {
			this.payload = transport.getExtendedMessage();
			break;
		}
		case 65: {
			this.payload = transport.getFlagInfo();
			break;
		}
		case 8: {
			this.payload = transport.getFullMessage();
			break;
		}
		case 37: {
			this.payload = transport.getExtraInfo();
			break;
		}
		case 55: {
			this.payload = transport.getTimestampPair();
			break;
		}
		case 81: {
			this.payload = transport.getLatestIdList();
			break;
		}
		case 12: {
			this.payload = transport.getAttachmentInfo();
			break;
		}
		case 40: {
			this.payload = transport.getNestedMessage();
			break;
		}
		case 33: {
			this.payload = transport.getLongPairMessage();
			break;
		}
		case 58: {
			this.payload = transport.getProfileInfo();
			break;
		}
		case 82: {
			this.payload = transport.getRangeInfo();
			break;
		}
		case 64: {
			this.payload = transport.getTimestamp();
			break;
		}
		case 36: {
			this.payload = transport.getInt32Int64Message();
			break;
		}
		case 41: {
			this.payload = transport.getUInt64MessageBeta();
			break;
		}
		case 66: {
			this.payload = transport.getUInt64Int32Int32Message();
			break;
		}
		case 57: {
			this.payload = transport.getPacket();
			break;
		}
		case 34: {
			this.payload = transport.getLongLongMessage();
			break;
		}
		case 80: {
			this.payload = transport.getLongList();
			break;
		}
		case 16: {
			this.payload = transport.getMessageStatus();
			break;
		}
		case 56: {
			this.payload = transport.getExtendedInfo();
			break;
		}
		case 14: {
			this.payload = transport.getMemberList();
			break;
		}
		case 15: {
			this.payload = transport.getMessageContent();
			break;
		}
		case 47: {
			this.payload = transport.getSyncAck();
			break;
		}
		case 45: {
			this.payload = transport.getSyncIdList();
			break;
		}
		case 48: {
			this.payload = transport.getSyncEntry();
			break;
		}
		case 46: {
			this.payload = transport.getSyncTimestamp();
			break;
		}
		case 85: {
			this.payload = transport.getSyncState();
			break;
		}
		case 39: {
			this.payload = transport.getCompositeMessage();
			break;
		}
		case 3: {
			this.payload = transport.getSessionInfo();
			break;
		}
		case 67: {
			this.payload = transport.getStampedIdList();
			break;
		}
		case 83: {
			this.payload = transport.getQuotaInfo();
			break;
		}
		case 42: {
			this.payload = transport.getDeltaValue();
			break;
		}
		case 31: {
			this.payload = transport.getMessageTimestamp();
			break;
		}
		case 68: {
			this.payload = transport.getEnvelope();
			break;
		}
		case 13: {
			this.payload = transport.getMessageSync();
			break;
		}
		case 19: {
			this.payload = transport.getPackedInt64ListMessage();
			break;
		}
		case 60: {
			this.payload = transport.getPayload60();
			break;
		}
		case 1000: {
			this.payload = transport.getBytes();
			break;
		}
		case 35: {
			this.payload = transport.getIntLongMessage();
			break;
		}
		case 84: {
			this.payload = transport.getBatchInfo();
			break;
		}
		default: {
			MessageParser.log(Holder.strings[1], Holder.strings[10] + this.type);
			break;
		}
		}
	}

	/**
	 * Returns this packet so that calls can be chained. Content is only sent when it is non-blank,
	 * as checked in toEnvelope.
	 */
	public final Packet setContent(final String content) {
		this.content = content;
		return this;
	}

	/**
	 * Rebuilds the wire wrapper: a meta header with priority fixed at 1 and id as the timestamp,
	 * plus a body holding meta as the blob and the payload in the field chosen by type. A payload
	 * whose class does not match its type code throws ClassCastException in the matching case.
	 */
	public final MessageProtos2.MessageWrapper toEnvelope() {
		final MessageProtos2.MessageMeta.MessageMetaBuilder builder = MessageProtos2.MessageMeta.newBuilder().setType(this.type).setFlags(this.flags).setPriority(1).setTimestamp(this.id);
		// Content that is null, empty or only whitespace, such as "  " which trims to "", is left
		// out of the header. Otherwise the untrimmed text is stored as UTF-8 in the extra field,
		// while the parsing constructor reads content from the message id field.
		if (this.content != null && !"".equalsIgnoreCase(this.content.trim())) {
			builder.setExtra(ByteString.copyFromUtf8(this.content));
		}
		final MessageProtos2.MessageWrapper.MessageWrapperBuilder headerBuilder = MessageProtos2.MessageWrapper.newBuilder().setHeader(builder.build());
		final int type = this.type;
		final Object payload = this.payload;
		final MessageProtos2.BinaryBlob meta = this.meta;
		final MessageProtos2.MessageContent2.MessageContentBuilder bodyBuilder = MessageProtos2.MessageContent2.newBuilder();
		if (meta != null) {
			bodyBuilder.setBlob(meta);
		}
		// A null payload skips the switch, so the body carries at most the blob.
		if (payload != null) {
			switch (type) {
			case 1: {
				bodyBuilder.setMessageBatch((MessageProto4.MessageBatch) payload);
				break;
			}
			case 9: {
				bodyBuilder.setSeqValue((MessageProtos.SeqValue) payload);
				break;
			}
			case 6: {
				bodyBuilder.setValueMessage((MessageProto2.ValueMessage) payload);
				break;
			}
			case 32: {
				bodyBuilder.setLongValueMessage((MessageProto3.LongValueMessage) payload);
				break;
			}
			case 43: {
				bodyBuilder.setTimestampValue((MessageProtos.TimestampValue) payload);
				break;
			}
			case 61: {
				bodyBuilder.setAck((MessageProto.Ack) payload);
				break;
			}
			case 63: {
				bodyBuilder.setHeader((EnvelopeProtos.Header) payload);
				break;
			}
			case 59: {
				bodyBuilder.setKeyValue((MessageProtos.KeyValue) payload);
				break;

			}
			case 10: {
				bodyBuilder.setDetailInfo((MessageProtos.DetailInfo) payload);
				break;
			}
			case 11: {
				bodyBuilder.setStatInfo((MessageProtos.StatInfo) payload);
				break;
			}
			case 18: {
				bodyBuilder.setInt64ListMessage((MessageProto2.Int64ListMessage) payload);
				break;
			}
			case 38: {
				bodyBuilder.setInt64ValueMessage((MessageProto3.Int64ValueMessage) payload);
				break;
			}
			case 23: {
				bodyBuilder.setContent((MessageProto4.Content) payload);
				break;
			}
			case 7: {
				bodyBuilder.setPayloadMessage((MessageProto2.PayloadMessage) payload);
				break;
			}
			case 4: {
				bodyBuilder.setMessageInfo((MessageProto3.MessageInfo) payload);
				break;
			}
			case 69: {
				bodyBuilder.setTimeInfo((MessageProtos.TimeInfo) payload);
				break;
			}
			case 2: {
				bodyBuilder.setAttachment((MessageProto4.Attachment) payload);
				break;
			}
			case 5: {
				bodyBuilder.setExtendedMessage((MessageProto2.ExtendedMessage) payload);
				break;
			}
			case 65: {
				bodyBuilder.setFlagInfo((MessageProtos.FlagInfo) payload);
				break;
			}
			case 8: {
				bodyBuilder.setFullMessage((MessageProtos.FullMessage) payload);
				break;
			}
			case 37: {
				bodyBuilder.setExtraInfo((MessageProto3.ExtraInfo) payload);
				break;
			}
			case 55: {
				bodyBuilder.setTimestampPair((MessageProto3.TimestampPair) payload);
				break;
			}
			case 81: {
				bodyBuilder.setLatestIdList((MessageProtos.IdList) payload);
				break;
			}
			case 12: {
				bodyBuilder.setAttachmentInfo((MessageProtos.AttachmentInfo) payload);
				break;
			}
			case 40: {
				bodyBuilder.setNestedMessage((ImProto.NestedMessage) payload);
				break;
			}
			case 33: {
				bodyBuilder.setLongPairMessage((MessageProto3.LongPairMessage) payload);
				break;
			}
			case 58: {
				bodyBuilder.setProfileInfo((MessageProto3.ProfileInfo) payload);
				break;
			}
			case 82: {
				bodyBuilder.setRangeInfo((MessageProtos.RangeInfo) payload);
				break;
			}
			case 64: {
				bodyBuilder.setTimestamp((EnvelopeProtos.Timestamp) payload);
				break;
			}
			case 36: {
				bodyBuilder.setInt32Int64Message((MessageProto3.Int32Int64Message) payload);
				break;
			}
			case 41: {
				bodyBuilder.setUInt64MessageBeta((ImProto.UInt64MessageBeta) payload);
				break;
			}
			case 66: {
				bodyBuilder.setUInt64Int32Int32Message((ImProto.UInt64Int32Int32Message) payload);
				break;
			}
			case 57: {
				bodyBuilder.setPacket((MessageProto3.Packet) payload);
				break;
			}
			case 34: {
				bodyBuilder.setLongLongMessage((MessageProto3.LongLongMessage) payload);
				break;
			}
			case 80: {
				bodyBuilder.setLongList((MessageProtos.LongList) payload);
				break;
			}
			case 16: {
				bodyBuilder.setMessageStatus((MessageProto3.MessageStatus2) payload);
				break;
			}
			case 56: {
				bodyBuilder.setExtendedInfo((MessageProtos.ExtendedInfo) payload);
				break;
			}
			case 14: {
				bodyBuilder.setMemberList((MessageProto3.MemberList) payload);
				break;
			}
			case 15: {
				bodyBuilder.setMessageContent((MessageProto3.MessageContent2) payload);
				break;
			}
			case 47: {
				bodyBuilder.setSyncAck((SyncProtos.Ack) payload);
				break;
			}
			case 45: {
				bodyBuilder.setSyncIdList((SyncProtos.IdList) payload);
				break;
			}
			case 48: {
				bodyBuilder.setSyncEntry((SyncProtos.Entry) payload);
				break;
			}
			case 46: {
				bodyBuilder.setSyncTimestamp((SyncProtos.Timestamp) payload);
				break;
			}
			case 85: {
				bodyBuilder.setSyncState((MessageProtos.SyncState) payload);
				break;
			}
			case 39: {
				bodyBuilder.setCompositeMessage((ImProto.CompositeMessage) payload);
				break;
			}
			case 3: {
				bodyBuilder.setSessionInfo((MessageProto3.SessionInfo) payload);
				break;
			}
			case 67: {
				bodyBuilder.setStampedIdList((EnvelopeProtos.IdList) payload);
				break;
			}
			case 83: {
				bodyBuilder.setQuotaInfo((MessageProtos.QuotaInfo) payload);
				break;
			}
			case 42: {
				bodyBuilder.setDeltaValue((MessageProtos.DeltaValue) payload);
				break;
			}
			case 31: {
				bodyBuilder.setMessageTimestamp((MessageProto3.MessageTimestamp) payload);
				break;
			}
			case 68: {
				bodyBuilder.setEnvelope((EnvelopeProtos.Envelope) payload);
				break;
			}
			case 13: {
				bodyBuilder.setMessageSync((MessageProto3.MessageSync) payload);
				break;
			}
			case 19: {
				bodyBuilder.setPackedInt64ListMessage((MessageProto2.PackedInt64ListMessage) payload);
				break;
			}
			case 1000: {
				bodyBuilder.setBytes((ByteString) payload);
				break;
			}
			case 35: {
				bodyBuilder.setIntLongMessage((MessageProto3.IntLongMessage) payload);
				break;
			}
			case 84: {
				bodyBuilder.setBatchInfo((MessageProtos.BatchInfo) payload);
				break;
			}
			// A code with no case here is logged, and the body goes out without a payload field
			// instead of the call failing.
			default: {
				MessageParser.log(Holder.strings[1], Holder.strings[2] + type + Holder.strings[0]);
				break;
			}
			}
		}
		return headerBuilder.setPayload(bodyBuilder.build()).build();
	}

	/**
	 * Replaces the payload without checking its class; toEnvelope later casts it according to the
	 * type fixed at construction.
	 */
	public final void setPayload(final Object payload) {
		this.payload = payload;
	}

	public final int getType() {
		return this.type;
	}

	public final long getId() {
		return this.id;
	}

	public final MessageProtos2.BinaryBlob getMeta() {
		return this.meta;
	}

	public final Object getPayload() {
		return this.payload;
	}

	/**
	 * Set only by the byte-parsing constructor; packets built from fields return null.
	 */
	public final MessageProtos2.MessageMeta getHeader() {
		return this.header;
	}

	/**
	 * True unless the second constructor was given false.
	 */
	public final boolean isRetryable() {
		return this.retryable;
	}

	@Override
	public final String toString() {
		final StringBuilder p = new StringBuilder();
		// Appends labelled type, flags, id and content, then sequence only when it is zero or
		// more. Tag is added only when sequence is also zero or more, and payload text only when
		// payload is non-null. With the default sequence of -1, neither sequence nor tag appears
		// even if tag is set.
		p.append(Holder.strings[4]).append(this.type).append(Holder.strings[3]).append(this.flags).append(Holder.strings[7]).append(this.id).append(Holder.strings[6]).append(this.content).append((this.sequence >= 0) ? (String.valueOf(Holder.strings[8]) + this.sequence) : "").append((this.sequence >= 0 && this.tag != null) ? (String.valueOf(Holder.strings[9]) + this.tag) : "").append((this.payload == null) ? "" : (String.valueOf(Holder.strings[5]) + this.payload.toString()));
		return p.toString();
	}

	/**
	 * Numeric code that selects the body field in both the parsing constructor and toEnvelope. It
	 * has no setter, so it stays fixed for the packet's life.
	 */
	private int type;
	/**
	 * Read from the header timestamp when parsing, and written back to it by toEnvelope.
	 */
	long id;
	int flags;
	String content;
	/**
	 * Blob copied from a parsed body and sent back unchanged by toEnvelope; null for packets built
	 * from fields.
	 */
	MessageProtos2.BinaryBlob meta;
	private boolean retryable;
	private Object payload;
	private MessageProtos2.MessageMeta header;
	private String tag;
	/**
	 * Every constructor sets this to -1; a value of zero or more turns on the sequence and tag
	 * parts of toString.
	 */
	int sequence;

	/**
	 * Holds the label strings used by toString and by the log calls. Java runs its static block
	 * once, on first access, so a program whose packets never log or print never builds the table.
	 */
	private static class Holder {
		private static final String strings[];
		static {
			final String[] encoded = { "", "", "", "", "", "", "", "", "", "", "" };
			final int[] key = { 71, 27, 24, 5, 95 };
			strings = new String[encoded.length];
			// The strings array keeps the same order and length as encoded, so each index used by
			// the callers maps to the entry at the same position, and each result is interned.
			for (int index = 0; index < encoded.length; index++) {
				final char[] array = encoded[index].toCharArray();
				// Each character is XOR-masked with a repeating five-value key.
				for (int position = 0; position < array.length; position++) {
					// The expression position % key.length cycles through 0 to 4, so the sixth
					// character, at position 5, reuses the first key value, 71.
					array[position] ^= (char) key[position % key.length];
				}
				strings[index] = new String(array).intern();
			}
		}
	}
}
