/*
 * Defines a Thrift struct with an optional string title (field 1) and a required list of
 * Ingredient (field 2), together with its codec and its Scala API. Decoding reads fields until
 * STOP and keeps unknown field ids as passthrough blobs, which are written back out unchanged.
 * When the input is a LazyTProtocol, decoding returns an instance that keeps only the title's
 * offset and the struct's raw byte range; the title is decoded on first access, and the raw bytes
 * are copied when the instance is rewritten to a lazy protocol. Writing first validates that
 * ingredients is non-null. The setField, unsetField and copy methods, and the builder, all return
 * new Immutable instances.
 */
package com.gu.contentatom.thrift.atom.recipe

import scala.collection.immutable.{Map => ImmutableMap}
import scala.collection.mutable.Builder
import scala.reflect.{ClassTag, classTag}
import com.twitter.scrooge.{
  LazyTProtocol, StructBuilder, StructBuilderFactory,
  TFieldBlob, ThriftStruct, ThriftStructCodec3, ThriftStructField, ThriftStructFieldInfo, ThriftStructMetaData,
  ValidatingThriftStruct, ValidatingThriftStructCodec3}
import com.twitter.scrooge.validation.{Issue, MissingRequiredField}
import com.twitter.scrooge.thrift_validation.ThriftValidationViolation
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer
import com.twitter.io.Buf
import com.twitter.scrooge.internal.TProtocols

object IngredientsList extends ValidatingThriftStructCodec3[IngredientsList] with StructBuilderFactory[IngredientsList] {
  val Struct: TStruct = new TStruct("IngredientsList")
  /**
   * Field ids 1 and 2 are matched by literal number in decodeInternal, getFieldBlob, setField and
   * unsetField, so a changed id must be changed in all of them.
   */
  val TitleField: TField = new TField("title", TType.STRING, 1)
  val TitleFieldManifest: Manifest[String] = manifest[String]
  val IngredientsField: TField = new TField("ingredients", TType.LIST, 2)
  val IngredientsFieldManifest: Manifest[_root_.scala.collection.Seq[Ingredient]] = manifest[_root_.scala.collection.Seq[Ingredient]]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[ThriftStructFieldInfo] = scala.List[ThriftStructFieldInfo](
    new ThriftStructFieldInfo(
      TitleField,
      true,
      false,
      TitleFieldManifest,
      _root_.scala.None,
      _root_.scala.None,
      ImmutableMap.empty[String, String],
      ImmutableMap.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option("empty")
    ),
    new ThriftStructFieldInfo(
      IngredientsField,
      false,
      true,
      IngredientsFieldManifest,
      _root_.scala.None,
      _root_.scala.Some(manifest[Ingredient]),
      ImmutableMap.empty[String, String],
      ImmutableMap.empty[String, String],
      _root_.scala.None,
      _root_.scala.Option(Nil)
    )
  )

  val structAnnotations: ImmutableMap[String, String] =
    ImmutableMap.empty[String, String]

  /**
   * Slot order must match declaration order: the builder's slot 0 is cast to Option[String] and
   * slot 1 to the ingredient Seq.
   */
  private val fieldTypes: IndexedSeq[ClassTag[_]] = IndexedSeq[ClassTag[_]](
    classTag[Option[String]],
    classTag[_root_.scala.collection.Seq[Ingredient]]
  )

  /**
   * Each getValue returns the raw member value, cast to the caller's type, for metadata-driven
   * field access.
   */
  private[this] val structFields: Seq[ThriftStructField[IngredientsList]] = Seq[ThriftStructField[IngredientsList]](
    new ThriftStructField[IngredientsList](
      TitleField,
      _root_.scala.Some(TitleFieldManifest),
      classOf[IngredientsList]) {
        override def getValue[R](struct: IngredientsList): R = struct.title.asInstanceOf[R]
    },
    new ThriftStructField[IngredientsList](
      IngredientsField,
      _root_.scala.Some(IngredientsFieldManifest),
      classOf[IngredientsList]) {
        override def getValue[R](struct: IngredientsList): R = struct.ingredients.asInstanceOf[R]
    }
  )

  override lazy val metaData: ThriftStructMetaData[IngredientsList] =
    ThriftStructMetaData(this, structFields, fieldInfos, Nil, structAnnotations)

  /**
   * Only ingredients is checked, since title may be None. write calls this before emitting any
   * byte, so a null list fails with TProtocolException instead of producing a partial struct.
   */
  def validate(_item: IngredientsList): Unit = {
    if (_item.ingredients == null) throw new TProtocolException("Required field ingredients cannot be null")
  }

  /**
   * Checks that the struct is a valid as a new instance. If there are any missing required or
   * construction required fields, return a non-empty list.
   * @see  validate
   */
  def validateNewInstance(item: IngredientsList): Seq[Issue] = {
    val buf = scala.collection.mutable.ListBuffer.empty[Issue]
    buf ++= validateField(item.title)
    // fieldInfos(1) is the ingredients entry; the index relies on the declaration order of
    // fieldInfos.
    if (item.ingredients == null) buf += MissingRequiredField(fieldInfos(1))
    buf ++= validateField(item.ingredients)
    buf.toList
  }

  /**
   * Checks the field values of the struct against their field annotations.
   * This does not perform validation of any nested structs.
   *
   * @see [[validateNewInstance]] which also checks for missing required or construction required fields.
   */
  def validateInstanceValue(item: IngredientsList): Set[ThriftValidationViolation] = {
    val violations = scala.collection.mutable.Set.empty[ThriftValidationViolation]
    violations ++= validateFieldValue("title", item.title, fieldInfos(0).fieldAnnotations, None)
    violations ++= validateFieldValue("ingredients", item.ingredients, fieldInfos(1).fieldAnnotations, None)
    violations.toSet
  }

  /**
   * Unknown fields are dropped at this level and also inside each list element through
   * Ingredient.withoutPassthroughFields; the two-argument constructor supplies the empty
   * passthrough map.
   */
  def withoutPassthroughFields(original: IngredientsList): IngredientsList =
    new Immutable(
      title =
        original.title,
      ingredients =
        original.ingredients.map { field =>
          Ingredient.withoutPassthroughFields(field)
        }
    )

  /**
   * Nil rather than null keeps this instance writable, because validate rejects only a null
   * ingredients list.
   */
  lazy val unsafeEmpty: IngredientsList =
    new Immutable(
      title = None,
      ingredients = Nil,
      _passthroughFields = TProtocols.NoPassthroughFields
    )

  /**
   * With no source instance, build throws unless every slot has been set.
   */
  def newBuilder(): StructBuilder[IngredientsList] = new IngredientsListStructBuilder(None, fieldTypes)

  override def encode(_item: IngredientsList, _oproto: TProtocol): Unit = {
    _item.write(_oproto)
  }

  /**
   * The lazy path is chosen only when the protocol is a LazyTProtocol; any other protocol decodes
   * eagerly.
   */
  override def decode(_iprot: TProtocol): IngredientsList =
    _iprot match {
      case i: LazyTProtocol => decodeInternal(i, true)
      case i => decodeInternal(i, false)
    }

  /**
   * Reads the title into a String even when the protocol is a LazyTProtocol.
   */
  private[recipe] def eagerDecode(_iprot: TProtocol): IngredientsList = {
    decodeInternal(_iprot, false)
  }

  /**
   * When decoding lazily, the title is not read but only its offset in the backing buffer is kept.
   */
  private[this] def decodeInternal(_iprot: TProtocol, lazily: Boolean): IngredientsList = {
    // A value of -1 means no title was seen; LazyImmutable.title maps -1 to None.
    var titleOffset: Int = -1
    var title: Option[String] = None
    // Nil is only a placeholder. _got_ingredients records whether field 2 actually arrived, so an
    // absent list still fails the required-field check.
    var ingredients: _root_.scala.collection.Seq[Ingredient] = Nil
    var _got_ingredients = false
    // Stays null until the first unknown field, so structs without unknown fields never allocate a
    // builder; it is resolved after the loop.
    var _passthroughFields: Builder[(Short, TFieldBlob), ImmutableMap[Short, TFieldBlob]] = null
    var _done = false
    // The offset is taken before readStructBegin, so the raw range later passed to writeRaw covers
    // the whole struct encoding.
    val _start_offset = if (lazily) _iprot.asInstanceOf[LazyTProtocol].offset else -1

    _iprot.readStructBegin()
    do {
      val _field = _iprot.readFieldBegin()
      val _fieldType = _field.`type`
      if (_fieldType == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 => { // title
            // Checks that the wire type is STRING before any bytes of field 1 are read.
            TProtocols.validateFieldType(TType.STRING, _fieldType, "title")
            if (lazily)
              // Records where the string starts and skips past its bytes, leaving decoding to
              // LazyImmutable.title.
              titleOffset = _iprot.asInstanceOf[LazyTProtocol].offsetSkipString
            else
              title = Some(_iprot.readString())
          }
          case 2 => { // ingredients
            TProtocols.validateFieldType(TType.LIST, _fieldType, "ingredients")
            ingredients = readIngredientsValue(_iprot)
            _got_ingredients = true
          }
          // For example, a field 3 sent by a newer schema is kept as a blob here and re-emitted by
          // finishWritingStruct on write.
          case _ =>
            _passthroughFields = TProtocols.readPassthroughField(_iprot, _field, _passthroughFields)
        }
        _iprot.readFieldEnd()
      }
    } while (!_done)
    _iprot.readStructEnd()

    // The check runs after STOP. If field 2 appears twice, the last list read is the one kept.
    if (!_got_ingredients) TProtocols.throwMissingRequiredField("IngredientsList", "ingredients")

    val _passthroughFieldsResult =
      if (_passthroughFields == null) TProtocols.NoPassthroughFields
      else _passthroughFields.result()
    // _lazyProt.offset now points just past the struct's end, which gives the end of the raw byte
    // range.
    if (lazily) {
      val _lazyProt = _iprot.asInstanceOf[LazyTProtocol]
      new LazyImmutable(
        _lazyProt,
        _lazyProt.buffer,
        _start_offset,
        _lazyProt.offset,
        titleOffset,
        ingredients,
        _passthroughFieldsResult
      )
    } else {
      new Immutable(
        title,
        ingredients,
        _passthroughFieldsResult
      )
    }
  }

  /**
   * The passthrough map comes out empty through the secondary constructor.
   */
  def apply(title: Option[String] = None, ingredients: _root_.scala.collection.Seq[Ingredient] = Nil): IngredientsList =
    new Immutable(
      title,
      ingredients
    )

  def unapply(_item: IngredientsList): Option[scala.Tuple2[Option[String], _root_.scala.collection.Seq[Ingredient]]] = Some(_item.toTuple)

  private[recipe] def readIngredientsValue(_iprot: TProtocol): _root_.scala.collection.Seq[Ingredient] = {
    // Each element is decoded by Ingredient.decode, which applies the same lazy-or-eager choice to
    // the element based on the protocol.
    TProtocols().readList(_iprot, _iprot => Ingredient.decode(_iprot))
  }

  private def writeIngredientsValue(_oprot: TProtocol, _value: _root_.scala.collection.Seq[Ingredient]): Unit = {
    TProtocols().writeList(_oprot, _value, TType.STRUCT, (proto: TProtocol, elem: Ingredient) => elem.write(proto))
  }

  /**
   * Delegates everything to the companion, so Immutable shares its codec and metadata.
   */
  object Immutable extends ThriftStructCodec3[IngredientsList] {
    override def encode(_item: IngredientsList, _oproto: TProtocol): Unit = { _item.write(_oproto) }
    override def decode(_iprot: TProtocol): IngredientsList = IngredientsList.decode(_iprot)
    override lazy val metaData: ThriftStructMetaData[IngredientsList] = IngredientsList.metaData
  }

  /**
   * The default read-only implementation of IngredientsList.  You typically should not need to
   * directly reference this class; instead, use the IngredientsList.apply method to construct
   * new instances.
   */
  class Immutable(
      val title: Option[String],
      val ingredients: _root_.scala.collection.Seq[Ingredient],
      override val _passthroughFields: ImmutableMap[Short, TFieldBlob])
    extends IngredientsList {
    /**
     * Gives new instances an empty passthrough map.
     */
    def this(
      title: Option[String] = None,
      ingredients: _root_.scala.collection.Seq[Ingredient] = Nil
    ) = this(
      title,
      ingredients,
      Map.empty
    )
  }

  /**
   * This is another Immutable, this however keeps strings as lazy values that are lazily decoded from the backing
   * array byte on read.
   */
  private[this] class LazyImmutable(
      _proto: LazyTProtocol,
      _buf: Array[Byte],
      _start_offset: Int,
      _end_offset: Int,
      titleOffset: Int,
      val ingredients: _root_.scala.collection.Seq[Ingredient],
      override val _passthroughFields: ImmutableMap[Short, TFieldBlob])
    extends IngredientsList {

    /**
     * Writing to a LazyTProtocol copies the original bytes unchanged, including any passthrough
     * fields, and skips validate. For example, start 10 and end 58 write 48 bytes. Any other
     * protocol goes through the regular field-by-field write, which decodes the title.
     */
    override def write(_oprot: TProtocol): Unit = {
      _oprot match {
        case i: LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }

    /**
     * Decoded at most once, on first access; offset -1 yields None without touching the buffer.
     */
    lazy val title: Option[String] =
      if (titleOffset == -1)
        None
      else {
        Some(_proto.decodeString(_buf, titleOffset))
      }

    /**
     * Override the super hash code to make it a lazy val rather than def.
     */
    override lazy val hashCode: Int = super.hashCode
  }

}

/**
 * Shared behaviour of Immutable and LazyImmutable. As a Product2 whose elements are title then
 * ingredients, it drives equality, hashing, toString and the builder's fallback values.
 */
trait IngredientsList
  extends ThriftStruct
  with scala.Product2[Option[String], _root_.scala.collection.Seq[Ingredient]]
  with ValidatingThriftStruct[IngredientsList]
  with java.io.Serializable
{
  import IngredientsList._

  def title: Option[String]
  def ingredients: _root_.scala.collection.Seq[Ingredient]

  /**
   * Plain instances have no unknown fields unless a constructor or setField supplies them.
   */
  def _passthroughFields: ImmutableMap[Short, TFieldBlob] = ImmutableMap.empty

  def _1: Option[String] = title
  def _2: _root_.scala.collection.Seq[Ingredient] = ingredients

  def toTuple: _root_.scala.Tuple2[Option[String], _root_.scala.collection.Seq[Ingredient]] = {
    (
      title,
      ingredients
    )
  }

  /**
   * A stored passthrough blob for the id is returned as is. Otherwise a known field is serialized
   * with TCompactProtocol into a fresh buffer. None results for an unset title, a null list, or an
   * id that is neither known nor stored.
   */
  def getFieldBlob(_fieldId: Short): Option[TFieldBlob] = {
    val passedthroughValue = _passthroughFields.get(_fieldId)
    if (passedthroughValue.isDefined) {
      passedthroughValue
    } else {
      val _buff = new TMemoryBuffer(32)
      val _oprot = new TCompactProtocol(_buff)

      val _fieldOpt: Option[TField] = _fieldId match {
        case 1 =>
          if (title.isDefined) {
            _oprot.writeString(title.get)
            Some(IngredientsList.TitleField)
          } else {
            None
          }
        case 2 =>
          if (ingredients ne null) {
            writeIngredientsValue(_oprot, ingredients)
            Some(IngredientsList.IngredientsField)
          } else {
            None
          }
        case _ => None
      }
      if (_fieldOpt.isDefined) {
        Some(TFieldBlob(_fieldOpt.get, Buf.ByteArray.Owned(_buff.getArray())))
      } else {
        None
      }
    }
  }

  /**
   * Ids that have no value are left out of the map, and repeated ids collapse to one entry.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): ImmutableMap[Short, TFieldBlob] =
    ids.flatMap { id => getFieldBlob(id).map { id -> _ } }.toMap

  /**
   * The blob is read through its own protocol. Id 1 always yields Some, and id 2 decodes a list;
   * any other id is stored in passthrough, replacing a blob with the same id.
   */
  def setField(_blob: TFieldBlob): IngredientsList = {
    var title: Option[String] = this.title
    var ingredients: _root_.scala.collection.Seq[Ingredient] = this.ingredients
    var _passthroughFields = this._passthroughFields
    val _iprot = _blob.read
    _blob.id match {
      case 1 =>
        title = Some(_iprot.readString())
      case 2 =>
        ingredients = readIngredientsValue(_iprot)
      case _ => _passthroughFields += (_blob.id -> _blob)
    }
    new Immutable(
      title,
      ingredients,
      _passthroughFields
    )
  }

  /**
   * Unsetting gives title None or ingredients Nil (not null, so the result stays writable) and
   * removes any passthrough blob with that id. An unknown id changes only the passthrough map.
   */
  def unsetField(_fieldId: Short): IngredientsList = {
    var title: Option[String] = this.title
    var ingredients: _root_.scala.collection.Seq[Ingredient] = this.ingredients

    _fieldId match {
      case 1 => title = None
      case 2 => ingredients = Nil
      case _ =>
    }
    new Immutable(
      title,
      ingredients,
      _passthroughFields - _fieldId
    )
  }

  def unsetTitle: IngredientsList = unsetField(1)

  def unsetIngredients: IngredientsList = unsetField(2)


  /**
   * Validation comes first, so a null list throws before writeStructBegin. A None title is
   * omitted. finishWritingStruct appends the passthrough fields and the stop marker.
   */
  override def write(_oprot: TProtocol): Unit = {
    IngredientsList.validate(this)
    _oprot.writeStructBegin(Struct)
    if (title.isDefined) {
      _oprot.writeFieldBegin(TitleField)
      _oprot.writeString(title.get)
      _oprot.writeFieldEnd()
    }
    if (ingredients ne null) {
      _oprot.writeFieldBegin(IngredientsField)
      writeIngredientsValue(_oprot, ingredients)
      _oprot.writeFieldEnd()
    }
    TProtocols.finishWritingStruct(_oprot, _passthroughFields)
  }

  /**
   * Passthrough fields are carried over unless replaced.
   */
  def copy(
    title: Option[String] = this.title,
    ingredients: _root_.scala.collection.Seq[Ingredient] = this.ingredients,
    _passthroughFields: ImmutableMap[Short, TFieldBlob] = this._passthroughFields
  ): IngredientsList =
    new Immutable(
      title,
      ingredients,
      _passthroughFields
    )

  override def canEqual(other: Any): Boolean = other.isInstanceOf[IngredientsList]

  /**
   * Values are compared element by element through the product, so a lazy and an eager instance
   * with equal values and passthrough maps are equal.
   */
  private[this] def _equals(other: IngredientsList): Boolean =
    this.productArity == other.productArity &&
      productIterator.sameElements(other.productIterator) &&
      this._passthroughFields == other._passthroughFields

  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _equals(other.asInstanceOf[IngredientsList])

  /**
   * The hash is computed from the product prefix and elements, so passthrough fields do not affect
   * it. Instances that differ only in passthrough are unequal but may share a hash.
   */
  override def hashCode(): Int = scala.runtime.ScalaRunTime._hashCode(this)

  override def toString(): String = scala.runtime.ScalaRunTime._toString(this)


  override def productPrefix: String = "IngredientsList"

  def _codec: ValidatingThriftStructCodec3[IngredientsList] = IngredientsList

  /**
   * Slots left unset take this instance's current values.
   */
  def newBuilder(): StructBuilder[IngredientsList] = new IngredientsListStructBuilder(Some(this), fieldTypes)
}

/**
 * Builds a IngredientsList from the values set by slot, where slot i is its i-th field in declaration
 * order. Built from an instance, a slot that was not set keeps that instance's value; built
 * from the companion, every slot must be set.
 */
class IngredientsListStructBuilder(instance: _root_.scala.Option[IngredientsList], fieldTypes: IndexedSeq[ClassTag[_]])
    extends com.twitter.scrooge.StructBuilder[IngredientsList](fieldTypes) {

  /**
   * With an instance, each null slot n is filled from productElement(n), so slot 0 falls back to
   * title and slot 1 to ingredients. Without one, any null slot throws. The result is built
   * through apply, so the source instance's passthrough fields are not carried over.
   */
  def build(): IngredientsList = {
    instance match {
      case _root_.scala.Some(i) =>
        for (n <- fieldArray.indices if fieldArray(n) == null) fieldArray(n) = i.productElement(n)
      case _root_.scala.None =>
        if (fieldArray.contains(null)) throw new com.twitter.scrooge.InvalidFieldsException(structBuildError("IngredientsList"))
    }
    IngredientsList(
      fieldArray(0).asInstanceOf[Option[String]],
      fieldArray(1).asInstanceOf[_root_.scala.collection.Seq[Ingredient]]
    )
  }
}
