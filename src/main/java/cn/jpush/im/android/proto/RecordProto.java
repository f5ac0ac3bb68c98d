/*
 * Defines a protobuf-lite message with no declared fields, plus its builder. Parsing starts from a
 * new builder: mergeFrom reads tags until the input ends, skipping each field, and then builds a
 * Record. Serializing gives zero bytes. One shared default instance answers getDefaultInstance on
 * both the message and the builder. Every builder path (build, buildPartial, clone, toBuilder)
 * yields an empty object, because a record carries no values to copy.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

/**
 * Record, the element of MessageProto3.Payload's repeated field 4 (getExtrasList).
 */
public final class RecordProto {

    /**
     * Adds nothing to MessageLiteOrBuilder; both Record and its builder implement it, so either
     * can be passed where this type is expected.
     */
    public interface RecordOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Payload reads none of a record's fields, so none is declared here: parsing skips them as
     * unknown fields, and writeTo writes an empty message.
     */
    public static final class Record extends GeneratedMessageLite implements RecordOrBuilder {
        /**
         * Created once when the class loads; since a record holds no field values, this instance
         * is returned wherever protobuf asks for the default.
         */
        private static final Record DEFAULT_INSTANCE = new Record();

        private Record() {
        }

        private Record(RecordBuilder builder) {
            super(builder);
        }

        public static Record getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RecordBuilder newBuilder() {
            return new RecordBuilder();
        }

        /**
         * The bytes go through the builder's mergeFrom(byte[]), which ends in the CodedInputStream
         * override below; malformed input surfaces as InvalidProtocolBufferException.
         */
        public static Record parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildRecord();
        }

        @Override
        public final Record getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final int getSerializedSize() {
            // Zero matches writeTo, which writes nothing; callers size their buffers from this
            // value, so the two must change together.
            return 0;
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields a record is complete in every state, so build and
            // buildPartial do the same thing.
            return true;
        }

        @Override
        public final RecordBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final RecordBuilder toBuilder() {
            // Returns an empty builder rather than one seeded from this record; with no fields,
            // nothing is lost.
            return newBuilder();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
        }

        public static final class RecordBuilder extends GeneratedMessageLite.Builder<Record, RecordBuilder>
                implements RecordOrBuilder {
            private RecordBuilder() {
            }

            public final Record buildRecord() {
                return new Record(this);
            }

            @Override
            public final Record build() {
                return buildRecord();
            }

            @Override
            public final Record buildPartial() {
                return buildRecord();
            }

            @Override
            public final RecordBuilder clear() {
                super.clear();
                return this;
            }

            /**
             * The builder keeps no field state, so a fresh builder serves as the copy.
             */
            @Override
            public final RecordBuilder clone() {
                return new RecordBuilder();
            }

            @Override
            public final Record getDefaultInstanceForType() {
                return Record.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final RecordBuilder mergeFrom(Record other) {
                // Merging another record has no fields to take over, so the builder is returned
                // unchanged.
                return this;
            }

            @Override
            public final RecordBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
}
