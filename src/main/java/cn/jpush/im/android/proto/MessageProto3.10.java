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

public final class MessageProto3 {
	
	public static final class Envelope extends GeneratedMessageLite implements EnvelopeOrBuilder { 
		private static final Envelope defaultInstance = new Envelope(); 
		// bit 1: content, bit 2: signature, bit 4: nonce, bit 8: extension
		private int bits; 
		private ByteString content; 
		private ByteString signature; 
		private ByteString nonce; 
		private ContentInfo extension; 
		private int memoizedIsInitialized = -1; 
		private int memoizedSerializedSize = -1; 

		static { 
			// The private constructor leaves the fields null, so the shared default instance gets
			// its empty values here.
			defaultInstance.content = ByteString.EMPTY;
			defaultInstance.signature = ByteString.EMPTY;
			defaultInstance.nonce = ByteString.EMPTY;
			defaultInstance.extension = ContentInfo.getDefaultInstance();
		} 

		private Envelope() { } 

		private Envelope(EnvelopeBuilder envelopeBuilder) { super(envelopeBuilder); } 

		/**
		 * The byte argument only separates this constructor from the private one.
		 */
		Envelope(EnvelopeBuilder envelopeBuilder, byte unused) { this(envelopeBuilder); } 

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

		public final int getSerializedSize() { 
			int size = 0;
			// A value of -1 means the size has not been computed yet. Caching it holds only
			// because a built message is never changed afterwards.
			if ((size = this.memoizedSerializedSize) != -1) return size; 
			size = 0; 
			// The computed size covers the tag, the length prefix and the bytes. Fields without
			// their presence bit add nothing and are not written.
			if ((this.bits & 1) == 1) size += CodedOutputStream.computeBytesSize(1, this.content); 
			if ((this.bits & 2) == 2) size += CodedOutputStream.computeBytesSize(2, this.signature); 
			if ((this.bits & 4) == 4) size += CodedOutputStream.computeBytesSize(3, this.nonce); 
			if ((this.bits & 8) == 8) size += CodedOutputStream.computeMessageSize(4, this.extension); 
			this.memoizedSerializedSize = size; 
			return size; 
		} 

		public final boolean hasExtension() { return (this.bits & 8) == 8; } 

		public final ContentInfo getExtension() { return this.extension; } 

		public final boolean isInitialized() { 
			int b = this.memoizedIsInitialized;
			// There are no required fields, so the result is always true. It is still memoized
			// like the size.
			if (b != -1) return b == 1; 
			this.memoizedIsInitialized = 1; 
			return true; 
		} 

		public final MessageLite.Builder newBuilderForType() { return newBuilder(); } 

		public final MessageLite.Builder toBuilder() { return newBuilder(this); } 

		protected final Object writeReplace() throws ObjectStreamException { return super.writeReplace(); } 

		public final void writeTo(CodedOutputStream outputStream) throws IOException { 
			// Computing the size first caches it before any fields are written.
			getSerializedSize(); 
			if ((this.bits & 1) == 1) outputStream.writeBytes(1, this.content); 
			if ((this.bits & 2) == 2) outputStream.writeBytes(2, this.signature); 
			if ((this.bits & 4) == 4) outputStream.writeBytes(3, this.nonce); 
			if ((this.bits & 8) == 8) outputStream.writeMessage(4, this.extension); 
		} 

		public static final class EnvelopeBuilder extends GeneratedMessageLite.Builder implements EnvelopeOrBuilder { 
			private int bits; 
			private ByteString content = ByteString.EMPTY; 
			private ByteString signature = ByteString.EMPTY; 
			private ByteString nonce = ByteString.EMPTY; 
			private ContentInfo extension = ContentInfo.getDefaultInstance(); 

			private EnvelopeBuilder() { } 

			private EnvelopeBuilder parseFields(CodedInputStream inputStream, ExtensionRegistryLite lite) throws IOException { 
				while (true) { 
					int tag;
					// A tag of 0 means the end of input, so the builder keeps whatever was read up
					// to that point.
					if ((tag = inputStream.readTag()) == 0) return this; 
					// Each tag is the field number shifted left by 3, ORed with wire type 2
					// (length-delimited). For example, field 1 gives 1<<3|2 = 10, and field 4
					// gives 4<<3|2 = 34.
					switch (tag) { 
					case 10: this.bits |= 1; this.content = inputStream.readBytes(); break; 
					case 18: this.bits |= 2; this.signature = inputStream.readBytes(); break; 
					case 26: this.bits |= 4; this.nonce = inputStream.readBytes(); break; 
					case 34: ContentInfo.ContentInfoBuilder contentInfoBuilder = ContentInfo.newBuilder(); 
					// When field 4 appears more than once in the input, later occurrences merge
					// into the earlier value instead of replacing it.
					if ((this.bits & 8) == 8) contentInfoBuilder.mergeFromMessage(this.extension); 
					inputStream.readMessage(contentInfoBuilder, lite); 
					setExtension(contentInfoBuilder.buildPartialTyped()); 
					break; 
					// Unknown fields are skipped. Parsing stops when parseUnknownField returns
					// false, such as on an end-group tag.
					default: if (!parseUnknownField(inputStream, lite, tag)) return this; 
					} 
				} 
			} 

			private EnvelopeBuilder resetFields() { 
				super.clear_2(); 
				this.content = ByteString.EMPTY; 
				// Masks -2, -3, -5 and -9 are ~1, ~2, ~4 and ~8. Each clears only the presence bit
				// of the field just reset.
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
			 * Cloning builds a partial message and merges it into a fresh builder, so presence
			 * bits carry over.
			 */
			private EnvelopeBuilder copyFields() { return new EnvelopeBuilder().mergeFromMessage(buildUnchecked()); } 

			public final EnvelopeBuilder mergeFromMessage(Envelope envelope) { 
				// Merging the default instance is a no-op, because it has no presence bits set.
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
					// If no extension is set yet, or it is still the shared default, the incoming
					// value is taken as is. Otherwise the two are merged field by field.
					if ((this.bits & 8) != 8 || this.extension == ContentInfo.getDefaultInstance()) 
						this.extension = extension; 
					else this.extension = ContentInfo.newBuilder(this.extension).mergeFromMessage(extension).buildPartialTyped(); 
					this.bits |= 8; 
				} 
				return this; 
			} 

			public final EnvelopeBuilder setExtension(ContentInfo contentInfo) { 
				if (contentInfo == null) throw new NullPointerException();
				this.extension = contentInfo; 
				this.bits |= 8; 
				return this; 
			} 

			public final EnvelopeBuilder setContent(ByteString byteString) { 
				if (byteString == null) throw new NullPointerException(); 
				this.bits |= 1; 
				this.content = byteString; 
				return this; 
			} 

			public final Envelope buildChecked() { 
				Envelope buildUnchecked = buildUnchecked(); 
				if (!buildUnchecked.isInitialized()) throw newUninitializedMessageException(buildUnchecked); 
				return buildUnchecked; 
			} 

			/**
			 * Every field value is copied, but only the set bits are carried over, so an unset
			 * field reads as its builder default with has* returning false.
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

			public final MessageLite build() { return buildChecked(); } 

			public final MessageLite buildPartial() { return buildUnchecked(); } 

			public final MessageLite.Builder clear() { return resetFields(); } 

			public final Object clone() throws CloneNotSupportedException { return copyFields(); } 

			public final MessageLite.Builder clone_2() { return copyFields(); } 

			public final AbstractMessageLite.Builder clone_3() { return copyFields(); } 

			public final GeneratedMessageLite.Builder clone_4() { return copyFields(); } 

			public final MessageLite getDefaultInstanceForType() { return Envelope.getDefaultInstance(); } 

			public final GeneratedMessageLite getDefaultInstanceForType_2() { return Envelope.getDefaultInstance(); } 

			public final boolean isInitialized() { return true; } 

			public final MessageLite.Builder mergeFrom(CodedInputStream inputStream, ExtensionRegistryLite lite) throws IOException { return parseFields(inputStream, lite); } 

			public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream inputStream, ExtensionRegistryLite lite) throws IOException { return parseFields(inputStream, lite); } 

			/**
			 * Passing any message other than Envelope throws ClassCastException.
			 */
			public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) { return mergeFromMessage((Envelope)generatedMessageLite); } 

			public final GeneratedMessageLite.Builder clear_2() { return resetFields(); } 
		} 
	} 
	
	public interface AckOrBuilder extends MessageLiteOrBuilder {} 
	
	public interface ContactOrBuilder extends MessageLiteOrBuilder {} 
	
	public interface HeaderOrBuilder extends MessageLiteOrBuilder {} 
	
	public interface AckInfoOrBuilder extends MessageLiteOrBuilder {} 
	
	public interface BodyOrBuilder extends MessageLiteOrBuilder {} 
	
	public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {} 
}
