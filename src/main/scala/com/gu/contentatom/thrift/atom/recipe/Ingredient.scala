/*
 * Encodes and decodes an Ingredient Thrift struct: a required string item (id 1) and optional
 * comment (2), quantity (3), nested Range quantityRange (4) and unit (5). Decoding reads fields by
 * id until STOP. A plain protocol produces an Immutable holding every value. A LazyTProtocol
 * produces a LazyImmutable that keeps only byte offsets and decodes each scalar on first access.
 * Unknown field ids are kept as passthrough blobs, which write, copy, setField and unsetField
 * carry along. IngredientStructBuilder assembles instances slot by slot in declaration order.
 */
package com.gu.contentatom.thrift.atom.recipe

import scala.collection.immutable.{Map => ImmutableMap}
import scala.collection.mutable.Builder
import com.twitter.io.Buf
import com.twitter.scrooge.{
  LazyTProtocol, TFieldBlob, ThriftStruct, ThriftStructField, ThriftStructFieldInfo,
  ThriftStructMetaData}
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer

/**
 * Companion codec: decode, validation, metadata and factories live here, while the trait below
 * carries write and the field accessors.
 */
object Ingredient extends com.twitter.scrooge.ValidatingThriftStructCodec3[Ingredient] with com.twitter.scrooge.StructBuilderFactory[Ingredient]{
  val Struct = new TStruct("Ingredient")
  /**
   * These ids must match the literal ids in the decodeInternal, getFieldBlob, setField and
   * unsetField match arms; changing one without the others misroutes fields.
   */
  val ItemField = new TField("item", TType.STRING, 1)
  val ItemFieldManifest = manifest[String]
  val CommentField = new TField("comment", TType.STRING, 2)
  val CommentFieldManifest = manifest[String]
  val QuantityField = new TField("quantity", TType.DOUBLE, 3)
  val QuantityFieldManifest = manifest[Double]
  val QuantityRangeField = new TField("quantityRange", TType.STRUCT, 4)
  val QuantityRangeFieldManifest = manifest[Range]
  val UnitField = new TField("unit", TType.STRING, 5)
  val UnitFieldManifest = manifest[String]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[ThriftStructFieldInfo] = scala.List[ThriftStructFieldInfo](
    new ThriftStructFieldInfo(
      ItemField,
      false,
      true,
      ItemFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      ImmutableMap.empty[String, String],
      ImmutableMap.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option("empty")
    ),
    new ThriftStructFieldInfo(
      CommentField,
      true,
      false,
      CommentFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      ImmutableMap.empty[String, String],
      ImmutableMap.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option("empty")
    ),
    new ThriftStructFieldInfo(
      QuantityField,
      true,
      false,
      QuantityFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      ImmutableMap.empty[String, String],
      ImmutableMap.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option(0.0)
    ),
    new ThriftStructFieldInfo(
      QuantityRangeField,
      true,
      false,
      QuantityRangeFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      ImmutableMap.empty[String, String],
      ImmutableMap.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option(Range.unsafeEmpty)
    ),
    new ThriftStructFieldInfo(
      UnitField,
      true,
      false,
      UnitFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      ImmutableMap.empty[String, String],
      ImmutableMap.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option("empty")
    )
  )

  val structAnnotations: ImmutableMap[String, String] =
    ImmutableMap.empty[String, String]

  /**
   * Slot order matches declaration order and the _1.._5 accessors that the builder reads by index.
   * Only item is a bare String; the other four slots hold Options.
   */
  private val fieldTypes: IndexedSeq[scala.reflect.ClassTag[_]] = {
    import scala.reflect.classTag

    IndexedSeq(
      classTag[String],
      classTag[Option[_]],
      classTag[Option[_]],
      classTag[Option[_]],
      classTag[Option[_]]
    )
  }

  /**
   * Each getValue casts the field value unchecked to R, so a caller asking for the wrong type
   * fails only where the result is used.
   */
  private[this] val structFields: Seq[ThriftStructField[Ingredient]] = Seq[ThriftStructField[Ingredient]](
    new ThriftStructField[Ingredient](
      ItemField,
      _root_.scala.Some(ItemFieldManifest),
      classOf[Ingredient]) {
        override def getValue[R](struct: Ingredient): R = struct.item.asInstanceOf[R]
    },
    new ThriftStructField[Ingredient](
      CommentField,
      _root_.scala.Some(CommentFieldManifest),
      classOf[Ingredient]) {
        override def getValue[R](struct: Ingredient): R = struct.comment.asInstanceOf[R]
    },
    new ThriftStructField[Ingredient](
      QuantityField,
      _root_.scala.Some(QuantityFieldManifest),
      classOf[Ingredient]) {
        override def getValue[R](struct: Ingredient): R = struct.quantity.asInstanceOf[R]
    },
    new ThriftStructField[Ingredient](
      QuantityRangeField,
      _root_.scala.Some(QuantityRangeFieldManifest),
      classOf[Ingredient]) {
        override def getValue[R](struct: Ingredient): R = struct.quantityRange.asInstanceOf[R]
    },
    new ThriftStructField[Ingredient](
      UnitField,
      _root_.scala.Some(UnitFieldManifest),
      classOf[Ingredient]) {
        override def getValue[R](struct: Ingredient): R = struct.unit.asInstanceOf[R]
    }
  )

  /**
   * Joins the accessors, the field infos and the empty annotation map into one descriptor; no
   * union or extra fields are passed (Nil).
   */
  override lazy val metaData: ThriftStructMetaData[Ingredient] =
    ThriftStructMetaData(this, structFields, fieldInfos, Nil, structAnnotations)

  /**
   * Checks that all required fields are non-null.
   */
  def validate(_item: Ingredient): Unit = {
    // This is the only check on write: since write calls validate first, an instance with a null
    // item (for example after unsetItem) throws TProtocolException instead of writing.
    if (_item.item == null) throw new TProtocolException("Required field item cannot be null")
  }

  /**
   * Collects problems instead of throwing: a null item adds one MissingRequiredField for
   * fieldInfos(0). All five values are then still passed to validateField, and their issues are
   * appended in field order.
   */
  def validateNewInstance(item: Ingredient): scala.Seq[com.twitter.scrooge.validation.Issue] = {
    val buf = scala.collection.mutable.ListBuffer.empty[com.twitter.scrooge.validation.Issue]
    if (item.item == null) {
      buf += com.twitter.scrooge.validation.MissingRequiredField(fieldInfos(0))
    }

    buf ++= validateField(item.item)
    buf ++= validateField(item.comment)
    buf ++= validateField(item.quantity)
    buf ++= validateField(item.quantityRange)
    buf ++= validateField(item.unit)
    buf.toList
  }

  /**
   * Indexes 0 to 4 into fieldInfos follow declaration order, so each field is checked against its
   * own annotations. Duplicate violations collapse because they go into a set.
   */
  def validateInstanceValue(item: Ingredient): Set[com.twitter.scrooge.thrift_validation.ThriftValidationViolation] = {
    val violations = scala.collection.mutable.Set.empty[com.twitter.scrooge.thrift_validation.ThriftValidationViolation]

    violations ++= validateFieldValue("item", item.item, fieldInfos(0).fieldAnnotations, None)
    violations ++= validateFieldValue("comment", item.comment, fieldInfos(1).fieldAnnotations, None)
    violations ++= validateFieldValue("quantity", item.quantity, fieldInfos(2).fieldAnnotations, None)
    violations ++= validateFieldValue("quantityRange", item.quantityRange, fieldInfos(3).fieldAnnotations, None)
    violations ++= validateFieldValue("unit", item.unit, fieldInfos(4).fieldAnnotations, None)

    violations.toSet
  }

  /**
   * Rebuilds through the five-argument constructor, so the top-level passthrough map becomes
   * empty. quantityRange is stripped recursively through Range.withoutPassthroughFields.
   */
  def withoutPassthroughFields(original: Ingredient): Ingredient =
    new Immutable(
      item =
        original.item,
      comment =
        original.comment,
      quantity =
        original.quantity,
      quantityRange =
        original.quantityRange.map(Range.withoutPassthroughFields),
      unit =
        original.unit
    )

  /**
   * Placeholder value with item set to "empty" and every optional field None. It passes validate
   * because item is non-null.
   */
  lazy val unsafeEmpty : Ingredient =
    new Immutable(
      item = "empty",
      comment = _root_.scala.None,
      quantity = _root_.scala.None,
      quantityRange = _root_.scala.None,
      unit = _root_.scala.None,
      _passthroughFields = com.twitter.scrooge.internal.TProtocols.NoPassthroughFields
    )

  /**
   * Passing None means build() has no instance to fall back on, so every slot must be set or build
   * throws.
   */
  def newBuilder(): com.twitter.scrooge.StructBuilder[Ingredient] = new IngredientStructBuilder(_root_.scala.None, fieldTypes)

  override def encode(_item: Ingredient, _oproto: TProtocol): Unit = { _item.write(_oproto) }
  /**
   * The protocol's runtime type chooses lazy or eager decoding; callers need not say which.
   */
  override def decode(_iprot: TProtocol): Ingredient =
    _iprot match {
      case i: LazyTProtocol => decodeInternal(i, true)
      case i => decodeInternal(i, false)
    }

  /**
   * Forces eager decoding even when handed a LazyTProtocol, giving an Immutable with no ties to
   * the buffer.
   */
  private[recipe] def eagerDecode(_iprot: TProtocol): Ingredient = decodeInternal(_iprot, false)

  /**
   * An offset of -1 marks a field as not seen. If a field id repeats, the later value or offset
   * overwrites the earlier one, so the last occurrence wins.
   */
  private[this] def decodeInternal(_iprot: TProtocol, lazily: Boolean): Ingredient = {
    var itemOffset: Int = -1
    var item: String = null
    var _got_item = false
    var commentOffset: Int = -1
    var comment: _root_.scala.Option[String] = _root_.scala.None
    var quantityOffset: Int = -1
    var quantity: _root_.scala.Option[Double] = _root_.scala.None
    var quantityRange: _root_.scala.Option[Range] = _root_.scala.None
    var unitOffset: Int = -1
    var unit: _root_.scala.Option[String] = _root_.scala.None
    var _passthroughFields: Builder[(Short, TFieldBlob), ImmutableMap[Short, TFieldBlob]] = null
    var _done = false
    // Captured before readStructBegin so that the span from here to the end offset covers the
    // whole struct's bytes, which LazyImmutable.write copies out verbatim.
    val _start_offset = if (lazily) _iprot.asInstanceOf[LazyTProtocol].offset else -1

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      val _fieldType = _field.`type`
      if (_fieldType == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { // item
            // Checks that the wire type of field 1 is STRING before any bytes are consumed.
            com.twitter.scrooge.internal.TProtocols.validateFieldType(TType.STRING, _fieldType, "item")
            if (lazily) {
              // Lazy mode skips over the string bytes and records only where the string starts;
              // decoding waits until item is first read.
              itemOffset = _iprot.asInstanceOf[LazyTProtocol].offsetSkipString
            }
            else {
              item = _iprot.readString()
            }
            // Set in both modes, so the required-field check below works whether or not the value
            // was decoded.
            _got_item = true
          }
          case 2 => { // comment
            com.twitter.scrooge.internal.TProtocols.validateFieldType(TType.STRING, _fieldType, "comment")
            if (lazily) {
              commentOffset = _iprot.asInstanceOf[LazyTProtocol].offsetSkipString
            }
            else {
              comment = _root_.scala.Some(_iprot.readString())
            }
          }
          case 3 => { // quantity
            com.twitter.scrooge.internal.TProtocols.validateFieldType(TType.DOUBLE, _fieldType, "quantity")
            if (lazily) {
              quantityOffset = _iprot.asInstanceOf[LazyTProtocol].offsetSkipDouble
            }
            else {
              quantity = _root_.scala.Some(_iprot.readDouble())
            }
          }
          case 4 => { // quantityRange
            com.twitter.scrooge.internal.TProtocols.validateFieldType(TType.STRUCT, _fieldType, "quantityRange")
            // Unlike the scalar fields, the nested struct is decoded here in both modes.
            // Range.decode gets the same protocol, so it makes its own lazy or eager choice.
            quantityRange = _root_.scala.Some(Range.decode(_iprot))
          }
          case 5 => { // unit
            com.twitter.scrooge.internal.TProtocols.validateFieldType(TType.STRING, _fieldType, "unit")
            if (lazily) {
              unitOffset = _iprot.asInstanceOf[LazyTProtocol].offsetSkipString
            }
            else {
              unit = _root_.scala.Some(_iprot.readString())
            }
          }
          case _ => {
            // Unknown ids are read as raw blobs. The accumulator starts null and is created on the
            // first unknown field, which avoids building a map in the common case.
            _passthroughFields = com.twitter.scrooge.internal.TProtocols.readPassthroughField(
              _iprot,
              _field,
              _passthroughFields)
          }
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // Runs only after the whole struct has been consumed, so the stream stays positioned past this
    // struct even though the exception is thrown.
    if (!_got_item) com.twitter.scrooge.internal.TProtocols.throwMissingRequiredField("Ingredient", "item")

    val _passthroughFieldsResult =
      // With no unknown fields the result is NoPassthroughFields rather than a freshly built map.
      if (_passthroughFields == null)
        com.twitter.scrooge.internal.TProtocols.NoPassthroughFields
      else
        _passthroughFields.result()

    if (lazily) {
      val _lazyProt = _iprot.asInstanceOf[LazyTProtocol]
      // The end offset is taken after readStructEnd, so the raw span ends right after this
      // struct's bytes.
      new LazyImmutable(
        _lazyProt,
        _lazyProt.buffer,
        _start_offset,
        _lazyProt.offset,
        itemOffset,
        commentOffset,
        quantityOffset,
        quantityRange,
        unitOffset,
        _passthroughFieldsResult
      )
    } else {
      new Immutable(
        item,
        comment,
        quantity,
        quantityRange,
        unit,
        _passthroughFieldsResult
      )
    }
  }

  /**
   * Optional fields default to None and the passthrough map is empty; no null check is made on
   * item here, so a null item surfaces only at write or validate time.
   */
  def apply(
    item: String,
    comment: _root_.scala.Option[String] = _root_.scala.None,
    quantity: _root_.scala.Option[Double] = _root_.scala.None,
    quantityRange: _root_.scala.Option[Range] = _root_.scala.None,
    unit: _root_.scala.Option[String] = _root_.scala.None
  ): Ingredient =
    new Immutable(
      item,
      comment,
      quantity,
      quantityRange,
      unit
    )

  /**
   * Always returns Some, so pattern matching on Ingredient(...) never fails on shape; the order
   * follows toTuple.
   */
  def unapply(_item: Ingredient): _root_.scala.Option[_root_.scala.Tuple5[String, Option[String], Option[Double], Option[Range], Option[String]]] =
    _root_.scala.Some(_item.toTuple)


  /**
   * Codec view of Immutable that delegates every operation to the companion, so decoding through
   * it can still return a LazyImmutable.
   */
  object Immutable extends com.twitter.scrooge.ThriftStructCodec3[Ingredient] {
    override def encode(_item: Ingredient, _oproto: TProtocol): Unit = { _item.write(_oproto) }
    override def decode(_iprot: TProtocol): Ingredient = Ingredient.decode(_iprot)
    override lazy val metaData: ThriftStructMetaData[Ingredient] = Ingredient.metaData
  }

  /**
   * The default read-only implementation of Ingredient.  You typically should not need to
   * directly reference this class; instead, use the Ingredient.apply method to construct
   * new instances.
   */
  class Immutable(
      val item: String,
      val comment: _root_.scala.Option[String],
      val quantity: _root_.scala.Option[Double],
      val quantityRange: _root_.scala.Option[Range],
      val unit: _root_.scala.Option[String],
      override val _passthroughFields: ImmutableMap[Short, TFieldBlob])
    extends Ingredient {
    /**
     * Secondary constructor used by apply and withoutPassthroughFields; it fixes the passthrough
     * map to empty.
     */
    def this(
      item: String,
      comment: _root_.scala.Option[String] = _root_.scala.None,
      quantity: _root_.scala.Option[Double] = _root_.scala.None,
      quantityRange: _root_.scala.Option[Range] = _root_.scala.None,
      unit: _root_.scala.Option[String] = _root_.scala.None
    ) = this(
      item,
      comment,
      quantity,
      quantityRange,
      unit,
      Map.empty
    )
  }

  /**
   * An implementation that lazily decodes the item, comment, quantity and unit
   * fields from the underlying buffer.
   */
  private[this] class LazyImmutable(
      _proto: LazyTProtocol,
      _buf: Array[Byte],
      _start_offset: Int,
      _end_offset: Int,
      itemOffset: Int,
      commentOffset: Int,
      quantityOffset: Int,
      val quantityRange: _root_.scala.Option[Range],
      unitOffset: Int,
      override val _passthroughFields: ImmutableMap[Short, TFieldBlob])
    extends Ingredient {

    /**
     * When the target is also a LazyTProtocol, the original bytes are copied wholesale,
     * passthrough fields included, and validate is not called. Any other protocol falls back to
     * the field-by-field write in the trait.
     */
    override def write(_oprot: TProtocol): Unit = {
      _oprot match {
        case i: LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }

    /**
     * Each lazy val decodes from the shared buffer at most once. The -1 offset (absent) maps to
     * null for item and None for the others.
     */
    lazy val item: String =
      if (itemOffset == -1)
        null
      else {
        _proto.decodeString(_buf, itemOffset)
      }
    /**
     * Absent comment (offset -1) is None; otherwise the string is decoded from the recorded offset
     * on first read.
     */
    lazy val comment: _root_.scala.Option[String] =
      if (commentOffset == -1)
        None
      else {
        Some(_proto.decodeString(_buf, commentOffset))
      }
    /**
     * Same pattern for the double: no bytes are touched until the first access.
     */
    lazy val quantity: _root_.scala.Option[Double] =
      if (quantityOffset == -1)
        None
      else {
        Some(_proto.decodeDouble(_buf, quantityOffset))
      }
    /**
     * Unit follows the same offset-or-None rule as comment.
     */
    lazy val unit: _root_.scala.Option[String] =
      if (unitOffset == -1)
        None
      else {
        Some(_proto.decodeString(_buf, unitOffset))
      }

    /**
     * Caches the hash after the first call. Computing it reads every product element, which forces
     * all four lazy fields to decode.
     */
    override lazy val hashCode: Int = super.hashCode
  }

}

/**
 * Shared interface for both Immutable and LazyImmutable; all write, field-blob and copy logic here
 * works only through the abstract accessors, so it behaves the same for either.
 */
trait Ingredient
  extends ThriftStruct
  with Product5[String, Option[String], Option[Double], Option[Range], Option[String]]
  with com.twitter.scrooge.ValidatingThriftStruct[Ingredient]
  with java.io.Serializable
{
  import Ingredient._

  def item: String
  def comment: _root_.scala.Option[String]
  def quantity: _root_.scala.Option[Double]
  def quantityRange: _root_.scala.Option[Range]
  def unit: _root_.scala.Option[String]

  /**
   * Overridden by both concrete classes; the default empty map applies only to other implementers.
   */
  def _passthroughFields: ImmutableMap[Short, TFieldBlob] = ImmutableMap.empty

  /**
   * Product order 1 to 5 matches field ids 1 to 5; productElement(n) and the builder's slot n rely
   * on this.
   */
  def _1: String = item
  def _2: _root_.scala.Option[String] = comment
  def _3: _root_.scala.Option[Double] = quantity
  def _4: _root_.scala.Option[Range] = quantityRange
  def _5: _root_.scala.Option[String] = unit

  /**
   * Feeds unapply, giving the same field order as the product accessors.
   */
  def toTuple: _root_.scala.Tuple5[String, Option[String], Option[Double], Option[Range], Option[String]] = {
    (
      item,
      comment,
      quantity,
      quantityRange,
      unit
    )
  }

  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known and set, then the field is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): _root_.scala.Option[TFieldBlob] = {
    // A passthrough entry for the id takes precedence over any known field with that id.
    val passedthroughValue = _passthroughFields.get(_fieldId)
    if (passedthroughValue.isDefined) {
      passedthroughValue
    } else {
      // Starts at 32 bytes; the memory buffer grows as the value is written.
      val _buff = new TMemoryBuffer(32)
      val _oprot = new TCompactProtocol(_buff)

      // Only the field value is written, with no field header. Known ids with an unset value, and
      // unknown ids, yield None.
      val _fieldOpt: _root_.scala.Option[TField] = _fieldId match {
        case 1 => {
          if (item ne null) {
            _oprot.writeString(item)
            _root_.scala.Some(ItemField)
          } else {
            _root_.scala.None
          }
        }
        case 2 => {
          if (comment.isDefined) {
            _oprot.writeString(comment.get)
            _root_.scala.Some(CommentField)
          } else {
            _root_.scala.None
          }
        }
        case 3 => {
          if (quantity.isDefined) {
            _oprot.writeDouble(quantity.get)
            _root_.scala.Some(QuantityField)
          } else {
            _root_.scala.None
          }
        }
        case 4 => {
          if (quantityRange.isDefined) {
            quantityRange.get.write(_oprot)
            _root_.scala.Some(QuantityRangeField)
          } else {
            _root_.scala.None
          }
        }
        case 5 => {
          if (unit.isDefined) {
            _oprot.writeString(unit.get)
            _root_.scala.Some(UnitField)
          } else {
            _root_.scala.None
          }
        }
        case _ => _root_.scala.None
      }
      if (_fieldOpt.isDefined) {
        // The blob pairs the field descriptor with the compact-encoded bytes of the value.
        _root_.scala.Some(TFieldBlob(_fieldOpt.get, Buf.ByteArray.Owned(_buff.getArray)))
      } else {
        _root_.scala.None
      }
    }
  }

  /**
   * Collects TCompactProtocol-encoded field values according to `getFieldBlob` into a map.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): ImmutableMap[Short, TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map { id -> _ } }).toMap

  /**
   * Sets a field using a TCompactProtocol-encoded binary blob.  If the field
   * is a known field, the blob is decoded and the field is set to the decoded value.
   * If the field is unknown, the blob is stored in _passthroughFields.
   */
  def setField(_blob: TFieldBlob): Ingredient = {
    // Each local starts from the current value, so only the field named by the blob changes; the
    // receiver itself is left untouched.
    var item: String = this.item
    var comment: _root_.scala.Option[String] = this.comment
    var quantity: _root_.scala.Option[Double] = this.quantity
    var quantityRange: _root_.scala.Option[Range] = this.quantityRange
    var unit: _root_.scala.Option[String] = this.unit
    var _passthroughFields = this._passthroughFields
    // The blob supplies its own protocol to read its bytes, as described above.
    val _iprot = _blob.read
    _blob.id match {
      case 1 => {
        item = _iprot.readString()
      }
      case 2 => {
        comment = _root_.scala.Some(_iprot.readString())
      }
      case 3 => {
        quantity = _root_.scala.Some(_iprot.readDouble())
      }
      case 4 => {
        quantityRange = _root_.scala.Some(Range.decode(_iprot))
      }
      case 5 => {
        unit = _root_.scala.Some(_iprot.readString())
      }
      case _ => {
        // Any id outside 1 to 5 is stored whole; an existing passthrough entry with the same id is
        // replaced.
        _passthroughFields += (_blob.id -> _blob)
      }
    }
    new Immutable(
      item,
      comment,
      quantity,
      quantityRange,
      unit,
      _passthroughFields
    )
  }

  /**
   * Known optional fields are set to None and the required item field to null; the
   * field id is also removed from the passthroughFields map, if present.
   */
  def unsetField(_fieldId: Short): Ingredient = {
    // Like setField, this copies every value and clears just one, returning a new Immutable.
    var item: String = this.item
    var comment: _root_.scala.Option[String] = this.comment
    var quantity: _root_.scala.Option[Double] = this.quantity
    var quantityRange: _root_.scala.Option[Range] = this.quantityRange
    var unit: _root_.scala.Option[String] = this.unit

    // Any id not listed leaves the known fields alone. The id is still removed from the
    // passthrough map below, and that removal happens for known ids too.
    _fieldId match {
      case 1 => item = null
      case 2 => comment = _root_.scala.None
      case 3 => quantity = _root_.scala.None
      case 4 => quantityRange = _root_.scala.None
      case 5 => unit = _root_.scala.None
      case _ =>
    }
    new Immutable(
      item,
      comment,
      quantity,
      quantityRange,
      unit,
      _passthroughFields - _fieldId
    )
  }

  /**
   * Leaves item null, so a later write or validate on the result throws until item is set again.
   */
  def unsetItem: Ingredient = unsetField(1)

  def unsetComment: Ingredient = unsetField(2)

  def unsetQuantity: Ingredient = unsetField(3)

  def unsetQuantityRange: Ingredient = unsetField(4)

  def unsetUnit: Ingredient = unsetField(5)


  /**
   * Fields go out in id order 1 to 5, and only those present are written. Passthrough fields are
   * appended by finishWritingStruct, so unknown ids survive a decode-write round trip.
   */
  override def write(_oprot: TProtocol): Unit = {
    Ingredient.validate(this)
    _oprot.writeStructBegin(Struct)
    // This null guard only matters if validate is bypassed, since validate has already thrown on a
    // null item.
    if (item ne null) {
      _oprot.writeFieldBegin(ItemField)
      _oprot.writeString(item)
      _oprot.writeFieldEnd()
    }
    if (comment.isDefined) {
      _oprot.writeFieldBegin(CommentField)
      _oprot.writeString(comment.get)
      _oprot.writeFieldEnd()
    }
    if (quantity.isDefined) {
      _oprot.writeFieldBegin(QuantityField)
      _oprot.writeDouble(quantity.get)
      _oprot.writeFieldEnd()
    }
    if (quantityRange.isDefined) {
      _oprot.writeFieldBegin(QuantityRangeField)
      quantityRange.get.write(_oprot)
      _oprot.writeFieldEnd()
    }
    if (unit.isDefined) {
      _oprot.writeFieldBegin(UnitField)
      _oprot.writeString(unit.get)
      _oprot.writeFieldEnd()
    }
    com.twitter.scrooge.internal.TProtocols.finishWritingStruct(_oprot, _passthroughFields)
  }

  /**
   * Any argument left out keeps the current value. The passthrough map is carried over too, so
   * unknown fields survive unless replaced.
   */
  def copy(
    item: String = this.item,
    comment: _root_.scala.Option[String] = this.comment,
    quantity: _root_.scala.Option[Double] = this.quantity,
    quantityRange: _root_.scala.Option[Range] = this.quantityRange,
    unit: _root_.scala.Option[String] = this.unit,
    _passthroughFields: ImmutableMap[Short, TFieldBlob] = this._passthroughFields
  ): Ingredient =
    new Immutable(
      item,
      comment,
      quantity,
      quantityRange,
      unit,
      _passthroughFields
    )

  /**
   * Accepts any Ingredient, so an Immutable and a LazyImmutable with the same values compare
   * equal.
   */
  override def canEqual(other: Any): Boolean = other.isInstanceOf[Ingredient]

  /**
   * Compares the five product elements in order, which forces lazy fields on both sides, and then
   * the passthrough maps; two instances differing only in an unknown field are unequal.
   */
  private[this] def _equals(other: Ingredient): Boolean =
    productArity == other.productArity &&
      productIterator.sameElements(other.productIterator) &&
      _passthroughFields == other._passthroughFields

  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _equals(other.asInstanceOf[Ingredient])

  /**
   * Hashes the product elements together with the prefix; passthrough fields are left out, which
   * stays consistent with equals because equal instances still hash alike.
   */
  override def hashCode(): Int = _root_.scala.runtime.ScalaRunTime._hashCode(this)

  override def toString(): String = _root_.scala.runtime.ScalaRunTime._toString(this)


  /**
   * Gives toString its name, producing for example
   * Ingredient(flour,None,Some(2.0),None,Some(cup)).
   */
  override def productPrefix: String = "Ingredient"

  /**
   * Instances report the validating companion as their codec, whichever concrete class they are.
   */
  def _codec: com.twitter.scrooge.ValidatingThriftStructCodec3[Ingredient] = Ingredient

  /**
   * Seeds the builder with this instance, so unset slots fall back to its values.
   */
  def newBuilder(): com.twitter.scrooge.StructBuilder[Ingredient] = new IngredientStructBuilder(Some(this), fieldTypes)
}

/**
 * Builds a Ingredient from the values set by slot, where slot i is its i-th field in declaration
 * order. Built from an instance, a slot that was not set keeps that instance's value; built
 * from the companion, every slot must be set.
 */
class IngredientStructBuilder(instance: _root_.scala.Option[Ingredient], fieldTypes: IndexedSeq[scala.reflect.ClassTag[_]])
    extends com.twitter.scrooge.StructBuilder[Ingredient](fieldTypes) {

  /**
   * For example, from an instance with item "salt", setting only slot 2 to Some(1.5) yields item
   * "salt", quantity Some(1.5) and the instance's other values. Passthrough fields are not
   * carried, because apply is used.
   */
  def build(): Ingredient = {
    instance match {
      case _root_.scala.Some(i) =>
        // A null slot is treated as unset and filled from productElement(n), so a slot can never
        // be deliberately set to null here.
        for (n <- fieldArray.indices if fieldArray(n) == null) fieldArray(n) = i.productElement(n)
      case _root_.scala.None =>
        // With no instance there is nothing to fall back on, so any null slot throws before
        // construction.
        if (fieldArray.contains(null)) throw new com.twitter.scrooge.InvalidFieldsException(structBuildError("Ingredient"))
    }
    // Casts are unchecked and rely on the slot types given in fieldTypes; a wrong type in a slot
    // fails here or later on use.
    Ingredient(
      fieldArray(0).asInstanceOf[String],
      fieldArray(1).asInstanceOf[Option[String]],
      fieldArray(2).asInstanceOf[Option[Double]],
      fieldArray(3).asInstanceOf[Option[Range]],
      fieldArray(4).asInstanceOf[Option[String]]
    )
  }
}
