/*
 * Implements three activity-result contract behaviours chosen by the index passed to the
 * constructor, and bundles a set of unrelated static helpers in the companion object. For one
 * instance, createIntent builds the launch intent, checkPermissions can answer without launching,
 * and parseResult turns the returned code and intent into a value, all branching on the same
 * index. The Parcel readers in the companion share one pattern: take the size that readHeaderSize
 * gives for a header, note where the payload starts, read the value, then jump to start plus size
 * so the next field begins at the right offset. The other helpers cover hex and big-endian byte
 * work, lenient UTF-8 decoding, channel writing and copying, bridging a DeferredJob to a future,
 * and locating a system emoji font provider.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log

import blocks.BufferBlock
import builders.ComposerHelpersKt
import bytes.Chunks
import callbacks.IndexedCallback
import channels.ChannelCompletion
import channels.CopyTask
import checks.Checks
import codec.CharArrays
import codec.HexTable
import collections.ArrayHelpers
import collections.EmptyMaps
import collections.IterableHelpers
import collections.MapHelpers
import collections.ThrowableHelpers
import compat.PermissionChecks
import content.ContentSource
import continuations.ResumeHandle
import contracts.ImmediateResult
import core.UnitValue
import core.ValuePair
import coroutines.CoroutineState
import emoji.FontRequestConfig
import emoji.FontRequestLoader
import emoji.SignatureHelperApi28
import fonts.ProviderFontRequest
import futures.CompleterFuture
import futures.FutureCompleter
import futures.SettableResult
import jobs.DeferredJob
import jobs.DirectDispatcher
import jobs.GlobalJobs
import jobs.Launcher
import parcels.ParcelParseException
import requests.ClientCall
import responses.WrappedCall
import results.ActivityOutcome
import results.SenderRequest
import signing.SignatureHelper
import strings.StringHelpers

import java.io.Closeable
import java.math.BigDecimal
import java.math.BigInteger
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections

/**
 * Index 0 expects an Array<String> of permissions, index 1 an Intent, and any other index a
 * SenderRequest; every method casts input to the matching type, so an input of the wrong type
 * throws ClassCastException.
 */
class StringResolverKt(val index: Int) {

    /**
     * Context is not used here; the intent is built only from input and fixed action and extra
     * keys.
     */
    fun createIntent(context: Context, input: Any?): Intent {
        when (this.index) {
            0 -> {
                val permissions = input as Array<String>
                // The permissions go under the same extra key that parseResult later reads back
                // from the result intent.
                var intent = Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
                return intent
            }
            1 -> {
                // The caller's Intent object is returned as it is, so any later change to it also
                // affects what is launched.
                var intent = input as Intent;
                return intent
            }
            else -> {
                var request = input as SenderRequest;
                val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                val fillInIntent = request.fillInIntent;
                if (fillInIntent != null) {
                    // The options bundle is moved off fillInIntent onto the outer intent, and
                    // removeExtra changes the caller's fillInIntent in place.
                    var bundleExtra = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    if (bundleExtra != null) {
                        intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                        fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        // The fragment flag is only checked when an options bundle was present; if
                        // it is true, the request is rebuilt without a fill-in intent, keeping
                        // intentSender, flagsMask and flagsValues.
                        if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            val intentSender = request.intentSender
                            request = SenderRequest(intentSender, null, request.flagsMask, request.flagsValues)
                        }
                    }
                }
                // This runs after any rebuild, so the extra holds the request without its fill-in
                // intent when the fragment flag was set.
                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
                // Level 2 is Log.VERBOSE, so the intent is only logged when verbose logging is
                // enabled for that tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: $intent")
                }
                return intent
            }
        }
    }

    /**
     * Returns null when a launch is needed, or an ImmediateResult when the answer is known without
     * one; index 0 uses input as a permission array.
     */
    fun checkPermissions(context: Context, input: Any?): ImmediateResult? {
        when (this.index) {
            0 -> {
                val permissions = input as Array<String>
                // An empty array gives an immediate empty map, so no request is launched.
                return if (permissions.isNotEmpty()) {
                    // Only answer synchronously when every permission is already granted
                    for (permission in permissions) {
                        // A result of 0 is PackageManager.PERMISSION_GRANTED; the first permission
                        // not granted returns null and forces a real request.
                        if (PermissionChecks.checkSelfPermission(context, permission) != 0) {
                            return null
                        }
                    }
                    // MapHelpers picks the starting capacity from the count, and anything below 16
                    // is raised to 16.
                    var capacity = MapHelpers.capacityFor(permissions.size);
                    if (capacity < 16) {
                        capacity = 16
                    };
                    // LinkedHashMap keeps the input order, and a permission listed twice becomes
                    // one key.
                    val map = LinkedHashMap<String, Boolean>(capacity);
                    for (permission in permissions) {
                        map.put(permission, true)
                    }
                    ImmediateResult(map)

                } else ImmediateResult(EmptyMaps.instance)
            }
            else -> return unsupportedPermissions(context, input)
        }
    }

    /**
     * Always returns null, so every index other than 0 always launches.
     */
    fun unsupportedPermissions(context: Context, input: Any?): ImmediateResult? {
        return null
    }

    /**
     * For index 0 the result is a map from permission name to granted flag; every other index
     * wraps the raw code and intent.
     */
    fun parseResult(intent: Intent?, resultCode: Int): Any? {
        when (this.index) {
            0 -> {
                var result: Map<*, *> = EmptyMaps.instance;
                // -1 is Activity.RESULT_OK; any other code or a null intent leaves the result as
                // the empty map.
                if (resultCode == -1 && intent != null) {
                    var permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                    var grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    // If either array extra is missing, the empty map is returned rather than a
                    // partial one.
                    if (grantResults != null && permissions != null) {
                        val granted = ArrayList<Boolean>(grantResults.size);
                        for (grantResult in grantResults) {
                            // Only grant code 0 (PERMISSION_GRANTED) maps to true; a denial such
                            // as -1 maps to false.
                            granted.add(grantResult == 0)
                        };
                        val names = ArrayHelpers.toArrayList(permissions);
                        var nameIterator = names.iterator();
                        var grantedIterator = granted.iterator();
                        // The list capacity is the smaller of the two sizes, with 10 used if a
                        // size is not known; the loop pairs by position and stops at the shorter
                        // list, so 3 names with 2 results give 2 entries.
                        val pairs = ArrayList<ValuePair>(Math.min(IterableHelpers.sizeOrDefault(names, 10), IterableHelpers.sizeOrDefault(granted, 10)));
                        while (nameIterator.hasNext() && grantedIterator.hasNext()) {
                            val name = nameIterator.next();
                            val isGranted = grantedIterator.next();
                            pairs.add(ValuePair(name, isGranted))
                        };
                        result = MapHelpers.toMap(pairs)
                    }
                };
                return result
            }
            1 -> {
                // The intent may be null here; ActivityOutcome receives it and the code as they
                // are.
                val outcome = ActivityOutcome(intent, resultCode);
                return outcome
            }
            else -> {
                val outcome = ActivityOutcome(intent, resultCode);
                return outcome
            }
        }
    }

    companion object {

        /**
         * Returns the parcel offset where the object ends; the size is read before the marker is
         * checked, and dataPosition is taken after both header reads so end is measured from the
         * payload start.
         */
        fun readObjectHeader(parcel: Parcel): Int {
            val header = parcel.readInt();
            val size = readHeaderSize(header, parcel);
            val dataPosition = parcel.dataPosition();
            // The low 16 bits of the header carry the object marker
            if (header.toChar() != '\u4f45') {
                throw ParcelParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
            };
            val end = size + dataPosition;
            // end < dataPosition catches Int overflow from a huge size; end > dataSize rejects an
            // object that would run past the parcel's data.
            if (end < dataPosition || end > parcel.dataSize()) {
                val message = StringHelpers.joinRange("Size read is invalid start=", dataPosition, end, " end=");
                throw ParcelParseException(message, parcel)
            };
            return end
        }

        /**
         * Passes only when value has '-' at position; otherwise the message gives the index and
         * the character found, and a position outside the string throws from get before any
         * message is built.
         */
        fun expectHyphen(position: Int, value: String) {
            val message: String;
            if (value.get(position) != '-') {
                message = ComposerHelpersKt.startMessage("Expected '-' (hyphen) at index ", position, ", but was '").append(value.get(position)).append('\'').toString();
                throw IllegalArgumentException(message)
            }
        }

        /**
         * The response headers come from call, and the body content is wrapped in a ContentSource
         * built with 8 before everything is combined into one WrappedCall.
         */
        fun toResponse(call: ClientCall, content: io.ktor.utils.io.n_2): WrappedCall {
            val headers = call.response().headers();
            val client = call.client;
            val source = ContentSource(content, 8);
            return WrappedCall(client, source, call, headers)
        }

        // Writes count bytes of value as hex digit pairs, last byte first, ending at offset + count * 2
        fun encodeWords(offset: Int, count: Int, value: Long, dest: ByteArray) {
            // Trace: offset 0, count 2 gives a start position of 4; the first pass writes dest[3]
            // and dest[2] from the low byte, and the second writes dest[1] and dest[0] from the
            // next byte, so bytes of value above count are ignored.
            var bits = value;
            var position = (count * 2) + offset;
            for (i in 0 until count) {
                // Masking with 0xff keeps the table index in 0..255; each entry packs two
                // characters, with the high byte written to the left slot and the low byte to the
                // right.
                val digits = HexTable.pairs[(bits and 0xffL).toInt()];
                dest[position - 1] = digits.toByte();
                position -= 2;
                dest[position] = (digits shr 8).toByte();
                bits = bits shr 8
            }
        }

        /**
         * The block writes straight into the chunk's backing array from its current limit to the
         * end of the array, and the amount written is measured by how far the buffer position
         * moved.
         */
        fun readFromChannel(channel: io.ktor.utils.io.w_2, block: BufferBlock, continuation: ResumeHandle): Any {
            var writeChannel = channel as io.ktor.utils.io.k_2;
            val queue = writeChannel.j();
            val chunk = queue.writableChunk(1);
            val start = chunk.limit;
            val data = chunk.data;
            val buffer: Buffer = ByteBuffer.wrap(data, start, data.size - start);
            block.invoke(buffer);
            val written = buffer.position() - start;
            // This branch and the last else commit the bytes the same way, by raising the chunk
            // limit and the queue size by the number written.
            if (written == 1) {
                chunk.limit += written;
                val size = queue.size;
                queue.size = size + written
            } else if (written < 0 || written > chunk.remainingCapacity()) {
                throw IllegalStateException(("Invalid number of bytes written: " + written + ". Should be in 0.." + chunk.remainingCapacity()).toString())
            } else if (written == 0) {
                // When nothing was written and the chunk is empty, it is released so no empty tail
                // chunk stays queued.
                if (Chunks.isEmpty(chunk)) {
                    queue.releaseTail()
                }
            } else {
                chunk.limit += written;
                val size = queue.size;
                queue.size = size + written
            };
            val result = writeChannel.g(continuation);
            val suspended = CoroutineState.COROUTINE_SUSPENDED;
            // A COROUTINE_SUSPENDED result is passed through so the caller suspends; any other
            // result becomes the Unit value.
            return if (result != suspended) UnitValue.instance else result
        }

        /**
         * Reads 8 bytes as a big-endian long, with byte offset as the most significant; masking
         * with 0xff stops sign extension, so 0x80 followed by seven zeros gives Long.MIN_VALUE,
         * and offset + 7 must be inside the array.
         */
        fun readLong(bytes: ByteArray, offset: Int): Long {
            val value = (bytes.get(offset + 7).toLong() and 0xffL) or ((bytes.get(offset).toLong() and 0xffL) shl 56) or ((bytes.get(offset + 1).toLong() and 0xffL) shl 48) or ((bytes.get(offset + 2).toLong() and 0xffL) shl 40) or ((bytes.get(offset + 3).toLong() and 0xffL) shl 32) or ((bytes.get(offset + 4).toLong() and 0xffL) shl 24) or ((bytes.get(offset + 5).toLong() and 0xffL) shl 16) or ((bytes.get(offset + 6).toLong() and 0xffL) shl 8);
            return value
        }

        /**
         * For actual 12 and expected 8, the message reports 8, then 12, then the hex form c.
         */
        fun enforceSize(parcel: Parcel, actual: Int, expected: Int) {
            if (actual != expected) {
                val hexString = Integer.toHexString(actual);
                val message = StringHelpers.appendParts(StringBuilder("Expected size ").append(expected).append(" got ").append(actual).append(" (0x"), hexString, ")");
                throw ParcelParseException(message, parcel)
            }
        }

        /**
         * The completer and future point to each other before the callback is registered; if
         * invokeOnCompletion throws, the future fails with that exception, and the tag keeps the
         * class value instead of the descriptive string.
         */
        fun asListenableFuture(deferred: DeferredJob): CompleterFuture {
            val completer = FutureCompleter();
            completer.settable = SettableResult();
            val future = CompleterFuture(completer);
            completer.future = future;
            completer.tag = StringHelpers::class.java;
            try {
                deferred.invokeOnCompletion(IndexedCallback(16, completer, deferred));
                completer.tag = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                future.delegate.setException(e)
            };
            return future
        }

        /**
         * Same check as enforceSize, but the actual size is taken from the header through
         * readHeaderSize.
         */
        fun enforceHeaderSize(parcel: Parcel, header: Int, expected: Int) {
            val size = readHeaderSize(header, parcel);
            if (size != expected) {
                val hexString = Integer.toHexString(size);
                val message = StringHelpers.appendParts(StringBuilder("Expected size ").append(expected).append(" got ").append(size).append(" (0x"), hexString, ")");
                throw ParcelParseException(message, parcel)
            }
        }

        /**
         * A null closeable does nothing; with no cause, an exception from close propagates, and
         * with a cause, a close failure is added to it as suppressed and not thrown.
         */
        fun closeQuietly(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        ThrowableHelpers.addSuppressed(cause, closeException)
                    }
                }
            }
        }

        // Decodes UTF-8, writing U+FFFD for every malformed or overlong sequence
        fun decodeUtf8(bytes: ByteArray, beginIndex: Int, endIndex: Int): String {
            // An empty range passes the check and returns an empty string.
            if (beginIndex < 0 || endIndex > bytes.size || beginIndex > endIndex) {
                throw IndexOutOfBoundsException("size=" + bytes.size + " beginIndex=" + beginIndex + " endIndex=" + endIndex)
            };
            // One char per input byte is enough, because 1- to 3-byte sequences give one char each
            // and a 4-byte sequence gives two.
            val chars = CharArray(endIndex - beginIndex);
            var index = beginIndex;
            var length = 0;
            while (index < endIndex) {
                val first = bytes[index].toInt();
                // A non-negative byte is ASCII; the inner loop copies the whole ASCII run and
                // stops at the first byte with its high bit set.
                if (first >= 0) {
                    chars[length] = first.toChar();
                    length++;
                    index++;
                    while (index < endIndex) {
                        val next = bytes[index].toInt();
                        if (next < 0) {
                            break
                        };
                        index++;
                        chars[length] = next.toChar();
                        length++
                    }
                } else if ((first shr 5) == -2) {
                    if (endIndex <= index + 1) {
                        chars[length] = '\ufffd';
                        length++;
                        index += 1
                    } else {
                        val second = bytes[index + 1].toInt();
                        // A byte that is not 10xxxxxx does not continue the sequence, so only the
                        // lead byte is consumed and that byte is decoded again on the next pass.
                        if ((second and 0xc0) != 128) {
                            chars[length] = '\ufffd';
                            length++;
                            index += 1
                        } else {
                            // The xor removes the sign-extended bits and the marker bits; for C3
                            // A9, (-61 shl 6) xor (-87 xor 0xf80) gives 0xE9.
                            val codePoint = (first shl 6) xor (second xor 0xf80);
                            // A value below 128 is an overlong form such as C0 80; both bytes are
                            // still consumed.
                            if (codePoint < 128) {
                                chars[length] = '\ufffd'
                            } else {
                                chars[length] = codePoint.toChar()
                            };
                            length++;
                            index += 2
                        }
                    }
                } else if ((first shr 4) == -2) {
                    // At a truncated end, one U+FFFD replaces the sequence, and the index skips
                    // the second byte only if it is a valid continuation.
                    if (endIndex <= index + 2) {
                        chars[length] = '\ufffd';
                        length++;
                        if (endIndex <= index + 1 || (bytes[index + 1].toInt() and 0xc0) != 128) {
                            index += 1
                        } else {
                            index += 2
                        }
                    } else {
                        val second = bytes[index + 1].toInt();
                        if ((second and 0xc0) != 128) {
                            chars[length] = '\ufffd';
                            length++;
                            index += 1
                        } else {
                            val third = bytes[index + 2].toInt();
                            if ((third and 0xc0) != 128) {
                                chars[length] = '\ufffd';
                                length++;
                                index += 2
                            } else {
                                // Traced for E2 82 AC: the constant cancels the sign and marker
                                // bits, leaving 0x20AC.
                                val codePoint = (first shl 12) xor (third xor (-123008 xor (second shl 6)));
                                // Below 2048 is overlong; 55296..57343 is the surrogate range
                                // D800..DFFF, which UTF-8 must not encode.
                                if (codePoint < 2048) {
                                    chars[length] = '\ufffd'
                                } else if (55296 <= codePoint && codePoint < 57344) {
                                    chars[length] = '\ufffd'
                                } else {
                                    chars[length] = codePoint.toChar()
                                };
                                length++;
                                index += 3
                            }
                        }
                    }
                } else if ((first shr 3) == -2) {
                    // A truncated sequence gives one U+FFFD and consumes the lead plus any valid
                    // continuations present, up to 3 bytes.
                    if (endIndex <= index + 3) {
                        chars[length] = '\ufffd';
                        length++;
                        if (endIndex <= index + 1 || (bytes[index + 1].toInt() and 0xc0) != 128) {
                            index += 1
                        } else if (endIndex <= index + 2 || (bytes[index + 2].toInt() and 0xc0) != 128) {
                            index += 2
                        } else {
                            index += 3
                        }
                    } else {
                        val second = bytes[index + 1].toInt();
                        if ((second and 0xc0) != 128) {
                            chars[length] = '\ufffd';
                            length++;
                            index += 1
                        } else {
                            val third = bytes[index + 2].toInt();
                            if ((third and 0xc0) != 128) {
                                chars[length] = '\ufffd';
                                length++;
                                index += 2
                            } else {
                                val fourth = bytes[index + 3].toInt();
                                if ((fourth and 0xc0) == 128) {
                                    val codePoint = (first shl 18) xor (fourth xor (3678080 xor (third shl 6) xor (second shl 12)));
                                    // 1114111 is 0x10FFFF, the highest code point; values below
                                    // 65536 are overlong forms of 3-byte characters.
                                    if (codePoint > 1114111) {
                                        chars[length] = '\ufffd';
                                        length++
                                    } else if (55296 <= codePoint && codePoint < 57344) {
                                        chars[length] = '\ufffd';
                                        length++
                                    } else if (codePoint < 65536) {
                                        chars[length] = '\ufffd';
                                        length++
                                    } else if (codePoint != 65533) {
                                        // Split into a surrogate pair
                                        chars[length] = ((codePoint ushr 10) + 55232).toChar();
                                        chars[length + 1] = ((codePoint and 0x3ff) + 56320).toChar();
                                        length += 2
                                    } else {
                                        chars[length] = '\ufffd';
                                        length++
                                    };
                                    index += 4
                                } else {
                                    // A bad fourth byte consumes the three valid bytes and yields
                                    // one replacement.
                                    chars[length] = '\ufffd';
                                    length++;
                                    index += 3
                                }
                            }
                        }
                    }
                } else {
                    // A stray continuation byte or a lead byte of 0xF8 or above gives one
                    // replacement and consumes one byte.
                    chars[length] = '\ufffd';
                    length++;
                    index++
                }
            };
            return CharArrays.toStringRange(chars, 0, length)
        }

        /**
         * The launch returns at once and the copy from source into both channels runs as a job;
         * the completion handler receives both target channels.
         */
        fun copyChannel(source: io.ktor.utils.io.n_2, first: io.ktor.utils.io.k_2, second: io.ktor.utils.io.k_2) {
            val job = Launcher.launch(GlobalJobs.instance, DirectDispatcher.instance, null, CopyTask(source, first, second, null), 2);
            job.invokeOnCompletion(ChannelCompletion(1, first, second))
        }

        fun createEmojiConfig(context: Context): FontRequestConfig? {
            val helper: SignatureHelper;
            // From API 28 the SignatureHelperApi28 variant reads signatures; older versions use
            // the base SignatureHelper.
            if (Build.VERSION.SDK_INT >= 28) helper = SignatureHelperApi28(22) else helper = SignatureHelper(22);
            val packageManager = context.getPackageManager();
            Checks.notNull(packageManager, "Package manager required to locate emoji font provider");
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT");
            var request: ProviderFontRequest?;
            var info: ProviderInfo? = null;
            // The first provider for the action whose application has flag bit 1 set
            // (ApplicationInfo.FLAG_SYSTEM) is chosen; entries without providerInfo are skipped.
            val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
            while (true) {
                val hasNext = iterator.hasNext();
                if (!hasNext) {
                    // If no provider matches, info stays null and the method returns null.
                    info = null;
                    break
                } else {
                    info = iterator.next().providerInfo;
                    if (info == null) {
                        continue
                    } else {
                        val applicationInfo = info.applicationInfo;
                        // Only a provider from a system app is accepted
                        if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                            break
                        }
                    }
                }
            }
            if (info != null) {
                try {
                    val authority = info.authority;
                    val packageName = info.packageName;
                    val signatures = helper.signaturesOf(packageManager, packageName);
                    val list = ArrayList<ByteArray>();
                    for (signature in signatures) {
                        list.add(signature.toByteArray())
                    };
                    // The provider's certificates, each converted to bytes, become the only inner
                    // list of the request's list of signature lists.
                    val singletonList = Collections.singletonList(list);
                    request = ProviderFontRequest(authority, packageName, "emojicompat-emoji-font", singletonList)
                } catch (e: PackageManager.NameNotFoundException) {
                    // If the package cannot be found after the query, the error is logged and no
                    // config is returned.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                    request = null
                }
            } else request = null;
            return if (request != null) FontRequestConfig(FontRequestLoader(context, request)) else null
        }

        /**
         * Size 0 means null; otherwise the bytes are read as a two's-complement unscaled value
         * with a scale, so bytes 01 2C with scale 2 give 3.00.
         */
        fun readBigDecimal(header: Int, parcel: Parcel): java.math.BigDecimal? {
            val size = readHeaderSize(header, parcel);
            var dataPosition = parcel.dataPosition();
            if (size == 0) {
                return null
            };
            val bs = parcel.createByteArray();
            val scale = parcel.readInt();
            // Jumping to start plus size puts the parcel after the field, whatever the reads
            // actually consumed.
            parcel.setDataPosition(dataPosition + size);
            return java.math.BigDecimal(java.math.BigInteger(bs), scale)
        }

        /**
         * Same pattern as readBigDecimal: size 0 gives null; otherwise the position is set to
         * start plus size after the read.
         */
        fun readBundle(header: Int, parcel: Parcel): android.os.Bundle? {
            val size = readHeaderSize(header, parcel);
            var dataPosition = parcel.dataPosition();
            if (size == 0) {
                return null
            };
            val bundle = parcel.readBundle();
            parcel.setDataPosition(dataPosition + size);
            return bundle
        }

        /**
         * Size 0 gives null rather than an empty array; otherwise the array is read and the parcel
         * moves to the field's end.
         */
        fun readByteArray(header: Int, parcel: Parcel): ByteArray? {
            val size = readHeaderSize(header, parcel);
            var dataPosition = parcel.dataPosition();
            if (size == 0) {
                return null
            };
            val bs = parcel.createByteArray();
            parcel.setDataPosition(dataPosition + size);
            return bs
        }

        /**
         * Same size-0 and skip-to-end handling as the other readers, applied to an int array.
         */
        fun readIntArray(header: Int, parcel: Parcel): IntArray? {
            val size = readHeaderSize(header, parcel);
            var dataPosition = parcel.dataPosition();
            if (size == 0) {
                return null
            };
            val iArr = parcel.createIntArray();
            parcel.setDataPosition(dataPosition + size);
            return iArr
        }
    }
}
