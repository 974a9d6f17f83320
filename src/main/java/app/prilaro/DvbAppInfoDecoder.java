/*
 * Decodes a DVB application information section into Metadata with one AppInfoTable per
 * application that carries both an HTTP base URL and a tag 0x15 descriptor. decode checks the
 * table id and that the declared length fits, then parseAppInfoTable walks the section with a
 * BitReader, skipping the header and common descriptors before looping over applications and their
 * descriptors. Each length is checked against its enclosing end, and null comes back for malformed
 * data or when no table results.
 */
package app.prilaro;

import androidx.annotation.Nullable;

import bits.BitReader;

import charsets.Charsets;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import decoder.BaseMetadataDecoder;
import decoder.MetadataBuffer;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 对 DVB 应用信息 (AIT: Application Information Table) 进行解析的解码器。
 */
public final class DvbAppInfoDecoder extends BaseMetadataDecoder {

    @Override
    protected Metadata decode(MetadataBuffer inputBuffer, ByteBuffer buffer) {
        // The relative get consumes byte 0, but later reads use absolute indexes and the whole
        // backing array, so the moved position does not matter.
        if (buffer.limit() < 3 || buffer.get() != (byte) 0x74) {  // table id : application_information_section()
            return null;
        }
        // Section length is the low 12 bits of bytes 1 and 2, counted from byte 3; e.g. bytes 0xB0
        // 0x28 give 40, so the buffer needs at least 43 bytes.
        int sectionLength = ((buffer.get(1) & 0x0F) << 8) | (buffer.get(2) & 0xFF);
        return 3 + sectionLength <= buffer.limit()
                ? parseAppInfoTable(new BitReader(buffer.array(), buffer.limit()))
                : null;
    }

    @Nullable
    private static Metadata parseAppInfoTable(BitReader sectionData) {
        sectionData.skipBits(12);

        int sectionLength = sectionData.readBits(12);
        // After the 12 skipped bits and the 12-bit length the reader sits at byte 3; with length
        // 40, sectionEnd is 3 + 40 - 4 = 39, leaving out the trailing CRC.
        int sectionEnd = sectionData.getBytePosition() + sectionLength - 4 /* crc */;
        // Seven bytes cover the fixed fields up to and including common_descriptors_length (44
        // skipped bits plus 12).
        if (sectionEnd < sectionData.getBytePosition() + 7) {
            return null;
        }

        sectionData.skipBits(44);

        int commonDescriptorsLength = sectionData.readBits(12);  // common_descriptors_length
        // The two extra bytes leave room for the application loop length field after the common
        // descriptors.
        if (sectionData.getBytePosition() + commonDescriptorsLength + 2 > sectionEnd) {
            return null;
        }
        sectionData.skipBytes(commonDescriptorsLength);       // common descriptors

        // The application loop length is not used; the loop runs to sectionEnd instead.
        sectionData.skipBits(16);  // reserved_future_use + application_loop_length

        ArrayList tables = new ArrayList<>();

        // application_loop
        while (sectionData.getBytePosition() < sectionEnd) {
            // Each application needs nine bytes before its descriptors: six of identifier, one of
            // control code and two holding the descriptor loop length.
            if (sectionData.getBytePosition() + 9 > sectionEnd) {
                break;
            }
            sectionData.skipBits(48);  // application_identifier
            int controlCode = sectionData.readBits(8);  // application_control_code

            sectionData.skipBits(4);
            int applicationDescriptorsLoopLength = sectionData.readBits(12);
            int applicationDescriptorsLoopEnd = sectionData.getBytePosition() + applicationDescriptorsLoopLength;
            if (applicationDescriptorsLoopEnd > sectionEnd) {
                break;
            }

            int descriptorTag = 0;
            int descriptorLength = 0;
            int descriptorEnd = 0;

            // Reset per application, so both values must come from that application's own
            // descriptors.
            String baseUrl = null;
            String appName = null;

            // application_descriptors_loop
            while (sectionData.getBytePosition() < applicationDescriptorsLoopEnd) {
                if (sectionData.getBytePosition() + 2 > applicationDescriptorsLoopEnd) {
                    break;
                }
                descriptorTag = sectionData.readBits(8);
                descriptorLength = sectionData.readBits(8);
                descriptorEnd = sectionData.getBytePosition() + descriptorLength;
                if (descriptorEnd > applicationDescriptorsLoopEnd) {
                    break;
                }

                if (descriptorTag == 0x02 /* transport_protocol_descriptor */) {
                    if (descriptorLength < 3) {
                        // Too short for protocol id and label; setPosition takes a bit offset,
                        // hence the times 8.
                        sectionData.setPosition(descriptorEnd * 8);
                        continue;
                    }
                    int protocolId = sectionData.readBits(16);
                    sectionData.skipBits(8); // transport_protocol_label

                    if (protocolId == 0x03 /* HTTP */) {
                        // the last base URL of the descriptor wins; its extensions are skipped
                        urlLoop:
                        while (sectionData.getBytePosition() < descriptorEnd) {
                            int urlLen = sectionData.readBits(8);
                            // The +1 reserves the extension count byte that follows the URL text.
                            if (sectionData.getBytePosition() + urlLen + 1 > descriptorEnd) {
                                break;
                            }
                            baseUrl = sectionData.readBytesAsString(urlLen, Charsets.TEXT);
                            int extensionCount = sectionData.readBits(8);
                            for (int i = 0; i < extensionCount; ++i) {
                                if (sectionData.getBytePosition() + 1 > descriptorEnd) {
                                    break urlLoop;
                                }
                                int extensionLen = sectionData.readBits(8);
                                if (sectionData.getBytePosition() + extensionLen > descriptorEnd) {
                                    break urlLoop;
                                }
                                sectionData.skipBytes(extensionLen);
                            }
                        }
                    }
                } else if (descriptorTag == 0x15) {
                    // The whole descriptor body is read as text; a later 0x15 descriptor of the
                    // same application replaces an earlier one.
                    String language = sectionData.readBytesAsString(descriptorLength, Charsets.TEXT);
                    appName = language;
                }

                // Realigns to the declared descriptor end in every case, skipping other protocols,
                // unread bytes and URL loops that stopped early.
                sectionData.setPosition(descriptorEnd * 8);
            }

            sectionData.setPosition(applicationDescriptorsLoopEnd * 8);

            if (baseUrl != null && appName != null) {
                // The stored value is the base URL with the 0x15 text appended directly, with no
                // separator.
                AppInfoTable adbTable = new AppInfoTable(controlCode, baseUrl + appName);
                tables.add(adbTable);
            }
        }

        return !tables.isEmpty() ? new Metadata(tables) : null;
    }
}
